/*
 * Builds every candidate state once and files references to those states into per-behavior lists,
 * so the same StateGen object can sit in several lists and in the full list. A single
 * CreateStateGen is reused, and each state is set up by setName, one or two addAction calls and
 * getStateGen. Getters hand out new ArrayList copies that callers may shrink freely, but the
 * states inside are shared, so setIterate on a drawn state is seen through every list that holds
 * it. The final state is kept out of all lists and returned as the same object every time.
 */
package dordeFen.behaviorSet;

import biology.ActionEnum;
import biology.StateGen;

import dordeFen.CreateStateGen;

import java.util.ArrayList;

    /**StateRepository tiene todos los estados posibles
     * y listas de estados agrupados por behaviors */

public final class StateRepository {
    /**
     * The full list holds 19 states. It includes stopBall and doNothing, which no per-behavior
     * list holds, and leaves out the final state.
     */
    private ArrayList<StateGen> stateRepository;
    private StateGen finalState;
    
    //stateRepository por behaviors
    private ArrayList<StateGen> searchBallRepository;
    /**
     * Filled only by copying the approach-ball, align-goal and shoot lists, 15 states in all.
     */
    private ArrayList<StateGen> penaltyKickRepository;
    private ArrayList<StateGen> alignBallRepository;
    private ArrayList<StateGen> approachBallRepository;
    private ArrayList<StateGen> shootGoalRepository;
    private ArrayList<StateGen> alignGoalRepository;

    public StateRepository(){
        CreateStateGen cs=new CreateStateGen();
        stateRepository=new ArrayList<>();
        
        // por cada behavior
        searchBallRepository=new ArrayList<>();
        penaltyKickRepository=new ArrayList<>();
        alignBallRepository = new ArrayList<>();
        approachBallRepository = new ArrayList<>();
        shootGoalRepository = new ArrayList<>();
        alignGoalRepository = new ArrayList<>();
        
//search ball
        
        cs.setName("searchRight");
        cs.addAction(ActionEnum.MOTIONturnRight);
        cs.addAction(ActionEnum.COMPLEXheadSearch);
        stateRepository.add(cs.getStateGen());
        // stateRepository.get(size-1) is the state just added, so the per-behavior list stores the
        // same reference as the full list.
        searchBallRepository.add(stateRepository.get(stateRepository.size()-1));
        
        cs.setName("searchLeft");
        cs.addAction(ActionEnum.MOTIONturnLeft);
        cs.addAction(ActionEnum.COMPLEXheadSearch);
        stateRepository.add(cs.getStateGen());
        searchBallRepository.add(stateRepository.get(stateRepository.size()-1));
       
                
    //search ball y approachBall
        cs.setName("goBackward");
        cs.addAction(ActionEnum.MOTIONgoBackward);
        cs.addAction(ActionEnum.COMPLEXheadToBall);
        stateRepository.add(cs.getStateGen());
        // The four moving states each pair a motion with COMPLEXheadToBall and go to both the
        // search-ball and the approach-ball lists.
        searchBallRepository.add(stateRepository.get(stateRepository.size()-1));
        approachBallRepository.add(stateRepository.get(stateRepository.size()-1));

        cs.setName("goForward");
        cs.addAction(ActionEnum.MOTIONgoForward);
        cs.addAction(ActionEnum.COMPLEXheadToBall);
        stateRepository.add(cs.getStateGen());
        searchBallRepository.add(stateRepository.get(stateRepository.size()-1));
        approachBallRepository.add(stateRepository.get(stateRepository.size()-1));

        cs.setName("goRight");
        cs.addAction(ActionEnum.MOTIONlateralRight);
        cs.addAction(ActionEnum.COMPLEXheadToBall);
        stateRepository.add(cs.getStateGen());
        searchBallRepository.add(stateRepository.get(stateRepository.size()-1));
        approachBallRepository.add(stateRepository.get(stateRepository.size()-1));

        cs.setName("goLeft");
        cs.addAction(ActionEnum.MOTIONlateralLeft);
        cs.addAction(ActionEnum.COMPLEXheadToBall);
        stateRepository.add(cs.getStateGen());
        searchBallRepository.add(stateRepository.get(stateRepository.size()-1));
        approachBallRepository.add(stateRepository.get(stateRepository.size()-1));
        
    //shootBall
        cs.setName("shootFront");
        cs.addAction(ActionEnum.MOTIONshootFront);
        stateRepository.add(cs.getStateGen());
        // Each shot state carries a single motion action and goes only to the shoot list, seven in
        // all, which getShootBallRepository returns.
        shootGoalRepository.add(stateRepository.get(stateRepository.size()-1));
        
        cs.setName("shootRight");
        cs.addAction(ActionEnum.MOTIONshootRight);
        stateRepository.add(cs.getStateGen());
        shootGoalRepository.add(stateRepository.get(stateRepository.size()-1));
        
        cs.setName("shootLeft");
        cs.addAction(ActionEnum.MOTIONshootLeft);
        stateRepository.add(cs.getStateGen());
        shootGoalRepository.add(stateRepository.get(stateRepository.size()-1));
        
        cs.setName("shootFrontLeft");
        cs.addAction(ActionEnum.MOTIONshootFrontLeft);
        stateRepository.add(cs.getStateGen());
        shootGoalRepository.add(stateRepository.get(stateRepository.size()-1));
        
        cs.setName("shootFrontRight");
        cs.addAction(ActionEnum.MOTIONshootFrontRight);
        stateRepository.add(cs.getStateGen());
        shootGoalRepository.add(stateRepository.get(stateRepository.size()-1));
        
        cs.setName("shootLeftSoft");
        cs.addAction(ActionEnum.MOTIONshootLeftSoft);
        stateRepository.add(cs.getStateGen());
        shootGoalRepository.add(stateRepository.get(stateRepository.size()-1));
        
        cs.setName("shootRightSoft");
        cs.addAction(ActionEnum.MOTIONshootRightSoft);
        stateRepository.add(cs.getStateGen());
        shootGoalRepository.add(stateRepository.get(stateRepository.size()-1));
        
    //alignGoal
    
        cs.setName("turnLeftWithBall");
        cs.addAction(ActionEnum.MOTIONturnLeftWithBall);
        stateRepository.add(cs.getStateGen());
        // The two turn-with-ball states make up the whole align-goal list, so a draw loop over it
        // always takes exactly one of them.
        alignGoalRepository.add(stateRepository.get(stateRepository.size()-1));
        
        cs.setName("turnRightWithBall");
        cs.addAction(ActionEnum.MOTIONturnRightWithBall);
        stateRepository.add(cs.getStateGen());
        alignGoalRepository.add(stateRepository.get(stateRepository.size()-1));
        
    //searchBall, alignBall y approachBall
        cs.setName("turnRight");
        cs.addAction(ActionEnum.MOTIONturnRight);
        cs.addAction(ActionEnum.COMPLEXheadToBall);
        stateRepository.add(cs.getStateGen());
        // turnRight and turnLeft join three lists. With them the search-ball list reaches 8 and
        // approach-ball reaches 6, while align-ball holds only these 2.
        searchBallRepository.add(stateRepository.get(stateRepository.size()-1));
        alignBallRepository.add(stateRepository.get(stateRepository.size()-1));
        approachBallRepository.add(stateRepository.get(stateRepository.size()-1));
        
        cs.setName("turnLeft");
        cs.addAction(ActionEnum.MOTIONturnLeft);
        cs.addAction(ActionEnum.COMPLEXheadToBall);
        stateRepository.add(cs.getStateGen());
        searchBallRepository.add(stateRepository.get(stateRepository.size()-1));
        alignBallRepository.add(stateRepository.get(stateRepository.size()-1));
        approachBallRepository.add(stateRepository.get(stateRepository.size()-1));
        
        
    //penaltyKick: acercarse, alinearse con la porteria y patear
        penaltyKickRepository.addAll(approachBallRepository);
        // These addAll calls copy the lists as they stand now, after turnRight and turnLeft were
        // added, which is why the penalty list holds them: 6 + 2 + 7 gives 15.
        penaltyKickRepository.addAll(alignGoalRepository);
        penaltyKickRepository.addAll(shootGoalRepository);
    
    //generales 
        cs.setName("stopBall");
        cs.addAction(ActionEnum.MOTIONstopBall);
        // stopBall and doNothing go only to the full list, so no per-behavior getter returns them.
        stateRepository.add(cs.getStateGen());
    
        cs.setName("doNothing");
        cs.addAction(ActionEnum.MOTIONdoNothing);
        stateRepository.add(cs.getStateGen());
        
        
        // The final state repeats doNothing, gets a self-transition whose first argument is null,
        // and is flagged final. It is not added to any list.
        cs.setName("finalState");
        cs.addAction(ActionEnum.MOTIONdoNothing);
        this.finalState=cs.getStateGen();
        finalState.addTransition(null, finalState);    
        finalState.setFinal(true);
    }
    
    public ArrayList<StateGen> getStateRepository(){
        // A shallow copy: the list is new, but the StateGen objects are the same.
        return new ArrayList<>(this.stateRepository);
    }
    public StateGen getFinalState(){
        // Not copied, so every behavior built from one repository ends in this same final state
        // object.
        return this.finalState;
    }
    
    public ArrayList<StateGen> getSearchBallRepository(){
        return new ArrayList<>(this.searchBallRepository);
    }
    public ArrayList<StateGen> getPenaltyKickRepository(){
        return new ArrayList<>(this.penaltyKickRepository);
    }
    public ArrayList<StateGen> getAlignBallRepository(){
        return new ArrayList<>(this.alignBallRepository);
    }    
    public ArrayList<StateGen> getAlignGoalRepository(){
        return new ArrayList<>(this.alignGoalRepository);
    }
    public ArrayList<StateGen> getApproachBallRepository(){
        return new ArrayList<>(this.approachBallRepository);
    }
    public ArrayList<StateGen> getShootBallRepository(){
        return new ArrayList<>(this.shootGoalRepository);
    }
    
    
    
}

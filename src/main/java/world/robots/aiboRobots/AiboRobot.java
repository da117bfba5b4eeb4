/*
 * Assembles an Aibo soccer robot from vision, physics, locomotion and communication parts, then
 * loads its behavior from an XML file and opens its monitoring windows on the Swing event thread.
 * Each cycle of the inherited runBehavior loop hands the actions chosen by the behavior to
 * runAtomicActions. That method sends each action to locomotion, communication or this class's
 * complex actions by module, then refreshes vision, communication and the analog event readings.
 * getAction turns the action names used in behavior files into AiboAction objects, checking the
 * tables of the three modules in order. The class also keeps a ring buffer of sampled positions
 * and picks the robot's image.
 */
package world.robots.aiboRobots;

import errorHandling.EventException;

import java.awt.geom.Point2D;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import world.Environment;
import world.PhysicsMechanics.PhysicObject;
import world.PhysicsMechanics.Position;
import world.robots.Communicable;
import world.robots.Robot;

import calbeVik.Action;
import calbeVik.Event;
import calbeVik.EventSet;
import calbeVik.RobotAnalogEvent;
import calbeVik.RobotBooleanEvent;

import talneBex.XmlReading;

public class AiboRobot extends Robot implements Communicable {
    private final static int visionHorizontalAngle=29;
    private final static int visionVerticalAngle=24;

    //robot team
    public final static int BLUE=0;
    public final static int RED=1;
    public XmlReading xmlRead;
    //complex actions
    public final static int SHOOT_TO_GOAL=0;
    public final static int HEAD_TO_BALL=1;
    public final static int HEAD_SEARCH=2;
    public final static int GO_TO_MASTER_POSITION=3;
    /**
     * Each string's position equals the matching constant above, so
     * getActionIndex("COMPLEX-headSearch") returns 2 and runAction treats it as HEAD_SEARCH.
     */
    final static public String actionStrings[]={"COMPLEX-shootToGoal",
												"COMPLEX-headToBall",
												"COMPLEX-headSearch",
												"COMPLEX-goToMasterPosition"};
                               
    //often events, not defined events.xml file (substitute of !ChangeTimeOut)
    public static String eventStrings[] = null;

    /**
     * Allocated only when eventStrings is non-null; addEvents stores event i in slot i.
     */
    private RobotBooleanEvent events[]; 

    //player positions
    final static public int GOALKEEPER=0;
    final static public int RIGHTDEFENDER=1;
    final static public int LEFTDEFENDER=2;
    final static public int RIGHTATACKER=3;
    final static public int LEFTATACKER=4;
    final static public int CENTERDEFENDER=5;
    final static public int CENTERATACKER=6;
    final static public int DINAMICDEFENDER=7;
    final static public int DINAMICATACKER=8;
    final static public int DINAMICKEEPER=9;
    /**
     * Entries follow the player constants' order, so index 0 is GOALKEEPER; getPlayer(String) and
     * playerToString depend on this.
     */
    final static public String PLAYER_STR[]={"GOALKEEPER","RIGHTDEFENDER","LEFTDEFENDER",
										  "RIGHTATACKER","LEFTATACKER","CENTERDEFENDER",
										  "CENTERATACKER","DINAMICDEFENDER","DINAMICATACKER","DINAMICKEEPER"};

    AiboRobotVision aiboRobotVision;
    AiboRobotLocomotion aiboRobotLocomotion;
    AiboRobotCommunication aiboRobotCommunication;
    public AiboRobotPhysicsMechanics aiboRobotPhysicsMechanics;
    EventManager eventManager;
    BehaviorManager behaviorManager;

    private String name;
    private int team;
    private int player;

    private boolean selected=false;
    /**
     * Flipped by getURL on each call while not paused, alternating the two walking frames.
     */
    private boolean toggleImage;

    /**
     * Order matters: physics exists before locomotion, and vision and locomotion exist before
     * communication; events is allocated before storeEvents fills it; eventManager is built only
     * after storeEvents has replaced eventSet.
     */
    public AiboRobot(String name, String file, int team,int player, Point2D.Double initialPosition,String stringReader){

    	this.name=name;
    	this.team=team;
    	this.player=player;

    	aiboRobotVision= new AiboRobotVision(this);
        
        aiboRobotPhysicsMechanics=new AiboRobotPhysicsMechanics(initialPosition);
        
    	aiboRobotLocomotion= new AiboRobotLocomotion(aiboRobotPhysicsMechanics,team);
    	
    	aiboRobotCommunication= new AiboRobotCommunication(name, getTeamString(), this, aiboRobotLocomotion, aiboRobotVision);
    	if (eventStrings != null ) events = new RobotBooleanEvent[eventStrings.length];
        storeEvents();
        System.out.println("FILE:  " + file);

        // stringReader only picks which XmlReading constructor runs; its contents are not passed
        // on.
        if (stringReader==null) xmlRead=new XmlReading(file,this); 
        else  xmlRead=new XmlReading (this, file);

        JFrame.setDefaultLookAndFeelDecorated(true);

    	eventManager= new EventManager(eventSet,name);
    	behaviorManager= new BehaviorManager(this);

        // Window creation is queued on the Swing event thread instead of running in the
        // constructor.
        SwingUtilities.invokeLater(new Runnable() {
	    public void run() {
	    	behaviorManager.createAndShowGUI();
	    }
        });
    }

    /**
     * Imagen del robot segun equipo, seleccion y forma.
     * @return java.net.URL
     */
    public URL getURL() {
        String cadena="";
        
        // Selection takes priority over the blocking form. Otherwise the image alternates between
        // two frames.
        if (this.team==RED) {
	        if (isSelected())
	            cadena="redAiboSelected.png";
	        else
	            if (aiboRobotLocomotion.getForm()==AiboRobotLocomotion.LEFT_BLOCK_FORM)
	                cadena="redBlockLeft.png";
	            else if (aiboRobotLocomotion.getForm()==AiboRobotLocomotion.RIGHT_BLOCK_FORM)
	                    cadena="redBlockRight.png";
	    	    	else if (toggleImage)
	        	    	cadena="redAibo.png";
	        	    else cadena="redAibo2.png";
	    }
	    else{
	    	// Any team value other than RED gets the blue images.
	    	if (isSelected())
	    		cadena="blueAiboSelected.png";
	    	else if (aiboRobotLocomotion.getForm()==AiboRobotLocomotion.LEFT_BLOCK_FORM)
	                cadena="blueBlockLeft.png";
	            else if (aiboRobotLocomotion.getForm()==AiboRobotLocomotion.RIGHT_BLOCK_FORM)
	                    cadena="blueBlockRight.png";
	    		 else if (toggleImage)
	        		cadena="blueAibo.png";
	        	     else cadena="blueAibo2.png";
	    }
        
    
        URL url = AiboRobot.class.getResource(cadena);
    	// Because each call flips the flag, two calls in a row give redAibo.png and then
    	// redAibo2.png; while paused the frame stays fixed.
    	if (!isPause()) toggleImage=!toggleImage;
        return url;
    }
    
    /**
     * Imagen de la cabeza del robot.
     * @return java.net.URL
     */
    public URL getHeadURL() {
        return AiboRobot.class.getResource("head.png");
    }


    public void showInfo() {
    	eventManager.setVisible(true);
	    eventManager.toFront();
    	behaviorManager.setVisible(true);
        behaviorManager.toFront();
    }


    /**
     * Wraps the inherited loop: an interrupt during its sleep prints a message and ends the loop.
     */
    public void runBehavior() {
	    System.out.println(name);
        try {
            super.runBehavior();
        } catch (InterruptedException ex) {
            System.out.println("Error al ejecutar aibo no se puede suspender");
        }
    }

    /**
     * Replaces eventSet with a new one holding boolean events evento0 to evento3 with ids 0 to 3
     * and five analog events. Communication, vision and eventStrings events are added after that.
     * updateAnalogValues looks up four of these names.
     */
    public void storeEvents(){
    	eventSet=new EventSet();
	    String eventNames[] = {"evento0","evento1","evento2","evento3"};	

        String analogEventNames[] = { "timer","distanceToBall", 
									"headToBallAngle", "angleToBall","angleToGoal"};

        for (int i=0; i<eventNames.length; i++)
        	eventSet.add(new RobotBooleanEvent(eventNames[i],i,Event.AIBO));
        
        for (int i=0; i<analogEventNames.length; i++)
        	eventSet.add(new RobotAnalogEvent(analogEventNames[i]));
        
        aiboRobotCommunication.addEvents(eventSet);
    	aiboRobotVision.addEvents(eventSet);
    	this.addEvents(eventSet);
    }

    /**
     * Actions are cast to AiboAction; null entries are skipped, and a module other than the three
     * known ones is ignored. Vision and communication are refreshed only after every action has
     * run.
     */
    public void runAtomicActions(ArrayList actions){
    for (int i=0; i<actions.size();i++){
    	AiboAction action=(AiboAction)actions.get(i);
    	if(action!=null){
	    	if (action.getModule()==AiboAction.LOCOMOTION){
	        	aiboRobotLocomotion.runAction(action);    		
	    	}
	    	else if (action.getModule()==AiboAction.COMMUNICATION){
	        	aiboRobotCommunication.runAction(action);    		
	    	}
	    	else if (action.getModule()==AiboAction.COMPLEX){
	    		runAction(action);    		    		
	    	}
    	}
    	}
        aiboRobotVision.updateVision();
        aiboRobotCommunication.updateCommunication(); 
    	//Aviso: Orden de update de los eventos
        try{
            updateEvents();  
            updateAnalogValues();      
        }
        catch (EventException ex) {
        	System.out.println("Error al actualizar los eventos updateEvents");
        }
    }
    
    /**
     * Called by the inherited loop once every few cycles; only windows currently showing are
     * refreshed.
     */
    public void updateScreen(){
        if (eventManager.isShowing())
        	eventManager.updateScreen();
        if (behaviorManager.isShowing())
        	behaviorManager.repaint();
    }

    /**
     * The first table that matches wins, checked in the order locomotion, complex, communication;
     * a name found in none of them gives null.
     */
    public Action getAction(String actionString){
    	int index=AiboRobotLocomotion.getActionIndex(actionString);
    	if (index>=0){
    		return new AiboAction(actionString,AiboAction.LOCOMOTION,index);
    	}
    	index=AiboRobot.getActionIndex(actionString);
    	if (index>=0){
    		return new AiboAction(actionString,AiboAction.COMPLEX,index);
    	}
    	index=AiboRobotCommunication.getActionIndex(actionString);
    	if (index>=0){
    		return new AiboAction(actionString,AiboAction.COMMUNICATION,index);
    	}
    	return null;
    
    }
    /**
     * The search ignores case, and -1 means no match.
     */
    public static int getActionIndex(String action){
        for (int i=0; i<actionStrings.length; i++){
        	if (actionStrings[i].equalsIgnoreCase(action)){
        		return i;
        	}
        }
    	return -1;
	}

    public void setPosition(){
        aiboRobotPhysicsMechanics.goToInitialPosition();
    }

    private void runAction(AiboAction action){

        // Ids outside 0 to 3 reach the empty default and do nothing.
        switch (action.getId()){
        case (SHOOT_TO_GOAL):
        	shootToGoal();
        	break;
        case (HEAD_TO_BALL):
        	headToBall();
        	break;
        case (HEAD_SEARCH):
        	headSearch();
        	break;
        case (GO_TO_MASTER_POSITION):
        	goToMasterPosition();
        default:
	    }
    }

    /**
     * Angles are in degrees: [0,10) or (350,360] gives a front kick, (10,30) front-left and
     * (330,350) front-right; otherwise (0,180) gives a soft left kick and (180,360) a soft right
     * one. For example, 20 gives front-left and 200 gives soft right. Exactly 180, or a value
     * outside 0 to 360, matches no branch and no kick is made.
     */
    private void shootToGoal(){
        double angleToGoal= aiboRobotVision.getAngleToGoal();
        if ( (angleToGoal<10 && angleToGoal>=0)||(angleToGoal>350 && angleToGoal<=360))
            aiboRobotLocomotion.shootFront();
        else if (angleToGoal<30 && angleToGoal>10 )
            aiboRobotLocomotion.shootFrontLeft();
        else if (angleToGoal<350 && angleToGoal>330)
            aiboRobotLocomotion.shootFrontRight();
        else if (angleToGoal>0 && angleToGoal<180)
        	aiboRobotLocomotion.shootLeftSoft();
    	else if (angleToGoal>180 && angleToGoal<360)
            aiboRobotLocomotion.shootRightSoft();

        // Possession goes to this team whether or not a kick branch ran.
        Environment.getReferee().setBallPossession (this.team);
        
    }

    private void headToBall(){
    	double angleToBall= aiboRobotVision.getAngleHeadBall();

    	// Only angles strictly inside (0,180) turn left; 0, 180 and anything else turn right.
    	if (angleToBall>0 && angleToBall<180)
   		    aiboRobotLocomotion.turnHeadLeft();
    	else
            aiboRobotLocomotion.turnHeadRight();
    }
    
    /**
     * Holds the sweep direction between calls to headSearch.
     */
    boolean searchLeft=true;
    /**
     * The head angle is converted to degrees. The sweep reverses to the right beyond 85 and back
     * to the left between 180 and 265 or below -85, so both 0–360 and signed angles are handled.
     * In between, the current direction holds. For example, 90 degrees while sweeping left
     * switches right and turns right on that same call.
     */
    private void headSearch(){
        double ang=Math.toDegrees(aiboRobotLocomotion.getHeadAngle());
        if (searchLeft && ang>85 && ang<180)
        	searchLeft=false;
        else if (!searchLeft && ( (ang<265 && ang>180) || ang< -85)){
                searchLeft=true;
        }
        if (searchLeft)
        	aiboRobotLocomotion.turnHeadLeft();
        else if (!searchLeft)
	        aiboRobotLocomotion.turnHeadRight();
    }

    private void goToMasterPosition(){
    	Point2D.Double p=aiboRobotVision.getPredefinedPosition();
        aiboRobotLocomotion.goToPosition(p.getX(),p.getY()); 
    }

    /**
     * Event i is also kept in events[i], which needs the array allocated by the constructor.
     */
    public void addEvents(EventSet eventSet) {
        for (int i=0; eventStrings != null && i<eventStrings.length; i++) {
            RobotBooleanEvent e = new RobotBooleanEvent(eventStrings[i], i,Event.AIBO);
            events[i]=e;
            eventSet.add(e);
        }
    }

    /**
     * Has an empty body, yet runAtomicActions calls it before updateAnalogValues.
     */
    protected void updateEvents() throws EventException {

    }

    protected void updateAnalogValues() {
       ((RobotAnalogEvent) eventSet.get("distanceToBall")).setReading( (long) Math.abs(aiboRobotVision.getDistanceToBall()) );
       ((RobotAnalogEvent) eventSet.get("headToBallAngle")).setReading(aiboRobotVision.getAngleHeadBall());
       ((RobotAnalogEvent) eventSet.get("angleToBall")).setReading(aiboRobotVision.getAngleToBall());
       ((RobotAnalogEvent) eventSet.get("angleToGoal")).setReading(aiboRobotVision.getAngleToGoal());

    }
    public boolean collision(PhysicObject physicObject){
        return aiboRobotPhysicsMechanics.collision(physicObject);
    }
    
    public PhysicObject getPhysicObject(){
        return aiboRobotPhysicsMechanics;
    }
    
    public void receiveMessage(String msg){
        aiboRobotCommunication.receiveMessage(msg);
    }
    
    public void getCommunicationId(){
        aiboRobotCommunication.getCommunicationId();
    }

    int indice=0;
    int bufferSize=20;
    /**
     * Slots stay null until first filled.
     */
    Position[] positions = new Position[bufferSize];
    int frequency=3; //frequencia de enregistrament, en funcio del temps i bufferSize.
    int frecData=0;
    
    /**
     * A sample is taken on every fourth call, when frecData reaches frequency. It goes into a
     * 20-slot ring buffer.
     */
    public void storeActualPosition(){
    	if (frecData==frequency){
    		positions[indice]=new Position(aiboRobotPhysicsMechanics.getPosition());
    		// Wraps the write index, so 19 becomes 0. Once the buffer is full, indice points at
    		// the oldest sample, which is overwritten next.
    		indice=++indice%bufferSize;
    		frecData=0;
    	}
    	else	
    		frecData++;
    }
    
    /**
     * Returns the internal array itself, so callers see later writes. Together with
     * getPositionIndex, it lets callers read the samples in order.
     */
    public Position[] getStoredData(){
    	return positions;
    }
    public int getPositionIndex(){
    	return indice;
    }
    /**
     * A team other than BLUE or RED gets {0,0,0} from the array's default values.
     */
    public int[] getRGBTrajectory(){
    	int[] x=new int[3];
    	if (team==BLUE){
    		x[0]=0; x[1]=0; x[2] =255;
    	}
    	if (team==RED){
    		x[0]=255; x[1]=0; x[2] =0;
    	}
    	return x;
    }
    public String getName(){
		return name;
	}

	public void setName(String newName){
		name = newName;
	}
	
	public boolean isSelected(){
		return selected;
	}
	
	public void setSelected(boolean newSelected){
		selected = newSelected;
	}
	
	public int getTeam(){
		return team;
	}
	
	public String getTeamString(){
		if (team==BLUE)
			return "blue";
		else
			if (team==RED)
				return "red";
		// Reached for teams other than BLUE and RED; the constructor passes this string to the
		// communication part.
		return "";
	}

	public void setTeam(int newTeam) {
		team = newTeam;
	}

	public int getPlayer() {
		return player;
	}

	public void setPlayer(int newPlayer) {
		player = newPlayer;
	}
	/**
	 * The match ignores case, and an unknown name returns 0, which is GOALKEEPER.
	 */
	public static int getPlayer(String predefinedPosition){
		int player=0;
		for (int i=0;i<PLAYER_STR.length;i++){
			if (predefinedPosition.equalsIgnoreCase(PLAYER_STR[i])){ 
				player=i; break;
			}
		}
	    return player;
	}
    public String playerToString(){
        // A player value outside 0 to 9, which setPlayer allows, throws
        // ArrayIndexOutOfBoundsException here.
        return PLAYER_STR[getPlayer()];
    }
    public AiboRobotVision getAiboRobotVision() {
        return aiboRobotVision;
    }
}

/*
 * Runs one robot's side of the team messaging. It builds KQML-style text messages, sends them
 * through Environment, and parses incoming ones to raise boolean events. runAction turns behaviour
 * actions into outgoing messages, receiveMessage sends incoming content to handlers by matching
 * patterns, and updateEvents is polled to finish pass negotiations and aim at the chosen target. A
 * pass goes request, then replies gathered for contractDelay ms, then a risk evaluation picks a
 * target, then a contract is sent. addEvents must run before any other entry point, because the
 * events array holds only nulls until it fills it.
 */
package world.robots.aiboRobots;

import java.util.Calendar;
import java.util.Vector;

import utilities.Trapezoide;

import world.Environment;

import calbeVik.Event;
import calbeVik.EventSet;
import calbeVik.RobotBooleanEvent;

public class AiboRobotCommunication {
	// Actions
	public static final int BALL_REQUEST = 0;
	public static final int BALL_ANSWER = 1;
	public static final int PASS_REQUEST = 2;
	public static final int SEND_PASS_CONTRACT = 3;
	public static final int TURN_OFF_PASS_REQUEST_RECEIVED = 4;
	public static final int GET_BALL_POSSESSION =5;
	public static final int YIELD_BALL_POSSESSION =6;
	public static final int TURN_OFF_PASS_REPLY=7;
	
	private int passCoordinateX;
	private int passCoordinateY;
	private boolean passReply = true;
	private boolean debug = false;
	private boolean debugComm = false;
	private boolean debugBallPossession = false;
	private boolean debugContracNet = false;
	
	/**
	 * Order must match the action constants above, since getActionIndex returns a position in this
	 * array as the action id.
	 */
	public static String[] actionStrings = { "COMM-ballRequest","COMM-ballAnswer","COMM-passRequest","COMM-sendPassContract","COMM-turnOffPassRequestReceived","COMM-getBallPossession","COMM-yieldBallPossession" ,"COMM-turnOffPassReply"};
	// Events
	public static final int MESSAGE_RECEIVED = 0; // usado para comunicação
	public static final int BALL_REPLY = 1;
	public static final int PASS_REQUEST_RECEIVED = 2;
	public static final int PASS_REPLY_RECEIVED = 3;
	public static final int PASS_CONTRACT_READY=4;
	public static final int PASS_CONTRACT_RECEIVED =5;
	public static final int BALL_POSSESSION =6;
	public static final int READY_TO_PASS =7;
	public static final int PASS_TARGET_AT_RIGHT =8;
	public static final int PASS_TARGET_AT_LEFT =9;
	public static final int PASS_VIABILITY =10;
	
	/**
	 * addEvents uses each position here as the event id, so this order has to stay aligned with
	 * the event constants above.
	 */
	public static String[] eventStrings = { "COMM-messageReceived", 
										    "COMM-ballReplyReceived",
										    "COMM-passRequestReceived",
										    "COMM-passReplyReceived",
										    "COMM-passContractReady",
										    "COMM-passContractReceived",
										    "COMM-ballPossession",
										    "COMM-readyToPass",
										    "COMM-passTargetAtRight",
										    "COMM-passTargetAtLeft",
										    "COMM-passViability"};
	
	private RobotBooleanEvent[] events;

	private String communicationId = ""; //id de comunicação para filtar mensagens
	private String team = ""; // Id del team so los mensajes que tengan de receiver el equipo del sender
			//o les tengan a un jugador especifico.
	
	private Vector receivedMessages;
	
	private long messageId=0;
	
	private AiboRobotLocomotion locomotion;
	private AiboRobotVision vision;
	private AiboRobot robot;
	
	public AiboRobotCommunication(String robotId, String team,AiboRobot robot,AiboRobotLocomotion locomotion,AiboRobotVision vision){

		communicationId = robotId;
		this.team = team;
		// Only the size is fixed here; each slot stays null until addEvents creates the event
		// objects.
		events = new RobotBooleanEvent[eventStrings.length];
		receivedMessages = new Vector();
		
		this.locomotion = locomotion;
		this.vision = vision;
		this.robot = robot;
		
	}
	
	public void updateCommunication(){
		this.updateEvents();
	}

	/**
	 * Case-insensitive lookup, e.g. "comm-passrequest" gives 2; an unknown name gives -1.
	 */
	public static int getActionIndex(String action){

		for (int i = 0; i < AiboRobotCommunication.actionStrings.length; i++) {
			if (AiboRobotCommunication.actionStrings[i].equalsIgnoreCase(action)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Ids with no case are ignored without error.
	 */
	public void runAction(AiboAction action) {
		
		  switch (action.getId()) {
		  
		    case BALL_REQUEST:  this.ball_request();break;
		    case BALL_ANSWER: this.ball_answer(); break;
		    case PASS_REQUEST: this.send_pass_request(); break;
		    case SEND_PASS_CONTRACT: this.send_pass_contract();break;
		    // Clears the flag that send_pass_reply raised when answering a request.
		    case TURN_OFF_PASS_REQUEST_RECEIVED: events[AiboRobotCommunication.PASS_REQUEST_RECEIVED].setActive(false); break;
		    case GET_BALL_POSSESSION: this.send_get_ball(); break;
		    case YIELD_BALL_POSSESSION: this.send_yield_ball();break;
		    // Nothing in this class sets passReply back to true, so after this action
		    // send_pass_reply stays silent.
		    case TURN_OFF_PASS_REPLY:this.passReply = false; break;
		  
		  
		  }
		  
		
		
	}
	
	private void ball_request(){
		// Clearing first means BALL_REPLY turns active again only when a reply to this new request
		// arrives.
		events[AiboRobotCommunication.BALL_REPLY].setActive(false);
		// messageId is post-incremented, so the first request carries reply-with " 0" and the next
		// " 1"; replies echo it as in-reply-to.
		sendMessage(ask_if_KQML("BALL_REQUEST",(" "+(messageId++)),"all"),"all");
		
	}
	
	/**
	 * Answers only while the ball is seen, and sends this robot's own rounded position, as
	 * "BALL_REPLY,x,y", back to the asker alone.
	 */
	private void ball_reply(String[][] originalMessage){

		if (vision.isBallVisible()){
			int x = (int) Math.round(robot.getPhysicObject().getX());
			int y = (int) Math.round(robot.getPhysicObject().getY());
			sendMessage(reply_KQML(("BALL_REPLY,"+x+","+y),originalMessage),"all");
		}
		
	}
	
	/**
	 * Best score found by riskEvalAll; initEval resets it to -1000 so any candidate scoring above
	 * that replaces it.
	 */
	double maxEvaluation = 0;
	/**
	 * Original PASS_REPLY message of the chosen teammate, used by send_pass_contract to address
	 * the contract; stays null if a goal point wins.
	 */
	String[][] msgPassSelected;
	private Vector oppositePlayers; //array de enteros de dos dimensiones
									// [xj,yj] el primero x del jugador del opositor 
									//y el segundo de la lista su y
	private Vector passPossibilities; //array de objetos con tres parametros (int ,int ,String[][] )
										// [x,y,mensaje de propuesta]
	private long contractTimeOut;
	
	/**
	 * Clearing these three flags before initEval restarts the negotiation, so updateEvents can
	 * evaluate a fresh set of replies once.
	 */
	private void send_pass_request(){
		
			events[AiboRobotCommunication.PASS_CONTRACT_READY].setActive(false);
			events[AiboRobotCommunication.PASS_VIABILITY].setActive(false);
			events[AiboRobotCommunication.PASS_REPLY_RECEIVED].setActive(false);
			
			initEval();
			initContractTime();
			if (debugContracNet) System.out.println("PASS_REQUEST"+messageId);
			
			sendMessage(ask_if_KQML("PASS_REQUEST",(" "+(messageId++)),"all"),"all");
			
	}
	
	/**
	 * Reply content is "PASS_REPLY,x,y" plus one x,y pair per visible opponent, e.g.
	 * "PASS_REPLY,120,-40,300,10"; entries whose third value is -1 are skipped.
	 */
	private void send_pass_reply(String[][] originalMessage){
		
		if(passReply){
			String content = "";
			int x = (int) Math.round(robot.getPhysicObject().getX());
			int y = (int) Math.round(robot.getPhysicObject().getY());
			
			int[][] oppositePlayers = robot.aiboRobotVision.getOppositePlayers();
			
			content = content+("PASS_REPLY,"+x+","+y);
			
			for(int i=0; i< oppositePlayers.length ; i++){
				if(oppositePlayers[i][2]!=-1){
					content = content+(","+oppositePlayers[i][0]+","+oppositePlayers[i][1]);	
				}
			}
			
			// Marks this robot as a pass candidate and drops any earlier contract, so
			// PASS_CONTRACT_RECEIVED refers only to the latest negotiation.
			events[AiboRobotCommunication.PASS_REQUEST_RECEIVED].setActive(true);
			events[AiboRobotCommunication.PASS_CONTRACT_RECEIVED].setActive(false);
			sendMessage(reply_KQML(content,originalMessage),"all");
		}
			
	}
	
	/**
	 * Claims possession locally even when the ball is not visible, but only broadcasts the claim
	 * with its ball distance when it can see the ball.
	 */
	private void send_get_ball(){
		events[AiboRobotCommunication.BALL_POSSESSION].setActive(true);
		if (vision.isBallVisible()){
			vision.getDistanceToBall();
			sendMessage(tell_KQML(("BALL_POSSESSION,"+ vision.getDistanceToBall()),"all"),"all");
		}	
	}
	
	/**
	 * Broadcasts distance 10000 so that, in process_get_ball, another claimant's own distance is
	 * likely smaller and it keeps its claim.
	 */
	private void send_yield_ball(){
		events[AiboRobotCommunication.BALL_POSSESSION].setActive(false);
		if (vision.isBallVisible()){
			
			vision.getDistanceToBall();

			sendMessage(tell_KQML(("BALL_POSSESSION,10000"),"all"),"all");
		}	
	}
	
	/**
	 * Must run before any PASS_REPLY is processed, because process_pass_reply appends to the
	 * vectors created here.
	 */
	private void initEval() {

		maxEvaluation=-1000;
		oppositePlayers = new Vector();
		passPossibilities = new Vector();
			
		int[][] oppositePlayersVision = robot.aiboRobotVision.getOppositePlayers();
		
		for(int i=0; i<oppositePlayersVision.length ; i++){
			// A third value of -1 marks an opponent slot to skip, the same rule as in
			// send_pass_reply.
			if(oppositePlayersVision[i][2]!=-1){
				int oppositePlayer[] = new int[2];
				oppositePlayer[0] = oppositePlayersVision[i][0];
				oppositePlayer[1] = oppositePlayersVision[i][1];
				oppositePlayers.add(oppositePlayer);
			}
		}
		
		//generar las posibilidades de pase
		
		double fieldwidth = Environment.getFootballSpace().getFieldwidth();
		double goalheight = Environment.getFootballSpace().getGoalheight();
		double goalwidth = Environment.getFootballSpace().getGoalwidth();
		
		// The loop runs i = 1..5, giving five goal-line targets; with goalheight 600, step is 100
		// and the y values are 200, 100, 0, -100, -200.
		double nSteps = 6.0;
		double step = (goalheight / nSteps);
		double goalY = goalheight / 2.0;
		double goalX = 0;
		// BLUE aims at the goal at +fieldwidth/2, any other team at -fieldwidth/2.
		if(robot.getTeam()==AiboRobot.BLUE){
			goalX = fieldwidth / 2.0;
		}else{
			goalX = -fieldwidth / 2.0;
		}
		
		for(int i = 1;i<nSteps;i++){
			Object[] passPossibility = new Object[3];
			passPossibility[0]= new Integer((int) goalX);
			passPossibility[1]= new Integer((int) Math.round(goalY - (step*i)));
			// Null message means this candidate is a shot point, not a teammate, so no contract
			// recipient is attached.
			passPossibility[2]= null;
		
			passPossibilities.add(passPossibility);
		}

	}
	
	/**
	 * Merges near-duplicate opponents, scores every candidate with riskEval and keeps the highest
	 * as the pass target.
	 */
	private void riskEvalAll(){
		
		reduceOppositePlayers();
		if(debug) System.out.println("-------------------------------");
		if(debug) System.out.println("Total possibilities: "+passPossibilities.size());
		if(debug) System.out.println("Total oppositePlayers: "+oppositePlayers.size());
		
		for(int i = 0;i<oppositePlayers.size();i++){
			int oppositePlayer[] = (int[])oppositePlayers.get(i);
			
			if(debug) System.out.println("x: "+oppositePlayer[0]+", y:"+oppositePlayer[1]);
		}
		if(debug) System.out.println("-------------------------------");
		
		for(int i = 0;i<passPossibilities.size();i++){
			double eval;
			Object[] passPossibility = (Object[])passPossibilities.get(i);
			if(debug){ 
				System.out.println("possibility :"+i);
				printMsg((String[][])passPossibility[2]);
			}
			eval = riskEval((Integer)(passPossibility[0]),(Integer)(passPossibility[1]));
			// Strict comparison keeps the earlier candidate on a tie.
			if(eval>maxEvaluation){
				passCoordinateX = (Integer)(passPossibility[0]);
				passCoordinateY = (Integer)(passPossibility[1]);
				maxEvaluation = eval;
				msgPassSelected = (String[][])passPossibility[2];
				
				if(debug) System.out.println("****eval ="+eval);
				if(debug) System.out.println("****maxEval ="+maxEvaluation);
				
				// PASS_VIABILITY is raised only when a new maximum is positive; it is never
				// cleared here, only by send_pass_request.
				if(eval>0){
					events[AiboRobotCommunication.PASS_VIABILITY].setActive(true);
					if(debug) System.out.println("PASS VIABILITY");
				}
			}
		
		}
	}
	

	
	/**
	 * Parses "PASS_REPLY,120,-40,300,10,-50,60" as teammate (120,-40) and opponents (300,10) and
	 * (-50,60); index 0 holds the keyword and is skipped.
	 */
	private void process_pass_reply(String[][] msg){
		
		events[AiboRobotCommunication.PASS_REPLY_RECEIVED].setActive(true);
		String content = getMessageSection("content",msg);
		String[] contentSplit = content.split(",");

		int agentX=0;
		int agentY=0;
		int[] oppositePlayer=null;
		
		for (int i = 1; i < contentSplit.length; i++) {
			if(i==1){ 
				agentX = Integer.parseInt(contentSplit[i]);
			}else if(i==2){
				agentY = Integer.parseInt(contentSplit[i]);
			}else if(i%2!=0){
				oppositePlayer = new int[2];
				oppositePlayer[0] = Integer.parseInt(contentSplit[i]);
			}else{
				oppositePlayer[1] = Integer.parseInt(contentSplit[i]);
				oppositePlayers.add(oppositePlayer);
			}
		
		}
		
		Object[] passPlayer = new Object[3];
		passPlayer[0]= new Integer(agentX);
		passPlayer[1]= new Integer(agentY);
		passPlayer[2]= msg;
		
		// The original message travels with the candidate so a winning teammate can receive the
		// contract as a reply.
		passPossibilities.add(passPlayer);
		
	}
	
	/**
	 * Settles competing possession claims, and only while this robot itself holds the claim.
	 */
	private void process_get_ball(String[][] msg){
		
	    String content = getMessageSection("content",msg);
		String[] contentSplit = content.split(",");
		// Stays -1 when the distance is missing or unparsable, and -1 never counts as a closer
		// rival.
		double msgValue = -1;
		
		if(events[AiboRobotCommunication.BALL_POSSESSION].isActive()){
			if(contentSplit.length>=2)
        		try {
        			msgValue = Double.parseDouble(contentSplit[1]);
        		}catch(NumberFormatException e){
        			System.out.println("Error al convertir dato- getBall");
        		}
        	// Yields if the rival is closer than our own ball distance, e.g. rival 150 against our
        	// 300, or if we cannot see the ball; otherwise it re-broadcasts our claim.
        	if((msgValue >1 && vision.isBallVisible() && msgValue<vision.getDistanceToBall()) || !vision.isBallVisible()){
        		events[AiboRobotCommunication.BALL_POSSESSION].setActive(false);
        	}else{
        		send_get_ball();
        	}
		}
		
	}

	/**
	 * Score is gain toward the goal direction minus the summed risk of opponents lying in the line
	 * of the pass, so higher means better.
	 */
	private double riskEval(int x,int y){
		
		
        double angleToAgent = vision.angleToObjectDeg(x,y);
        double distanceToAgent = vision.distanceToObject(x,y);
        double angleToGoal = vision.getAngleToGoal();
        
        double angleDif = Math.abs(angleToGoal - angleToAgent);
        // Wraps the angle gap to the short way round, e.g. 350° and 10° give min(340, 20) = 20.
        angleDif = Math.min(angleDif,360-angleDif);

        //atracción a la porterias
        double gain = 18000/ ( Math.pow(angleDif,2) + 180 );
        Trapezoide t = new Trapezoide(-180, 0, 0, 180, 200);
        gain = t.eval(angleDif)-100;
        if(debug) System.out.println("Raw gain:"+gain+"   AngleDif: "+angleDif);
        //considero la distancia
        t = new Trapezoide(0, 200, 300, 800);
        // Scales the goal gain by a factor taken from the distance to the target.
        gain *=t.eval(distanceToAgent);
        if(debug) System.out.println("  considering distance("+distanceToAgent+"):"+gain);
        
        double riskSum = 0;
        
        // generate riskSum
        for (int i = 0;  oppositePlayers!=null  && i < oppositePlayers.size(); i++) {
            int oppositePlayer[] = (int [])oppositePlayers.get(i);
            
            double angleToOpposite = vision.angleToObjectDeg(oppositePlayer[0],oppositePlayer[1]);
            double distanceToOpposite = vision.distanceToObject(oppositePlayer[0],oppositePlayer[1]);
            
            angleDif = Math.abs(angleToOpposite - angleToAgent);
            angleDif = Math.min(angleDif,360-angleDif);
            
            // Risk is greatest when the opponent lies along the pass direction and falls off as
            // the angle gap widens.
            double risk = quadAsymptote(angleDif);
            if(debug) System.out.println("Opponent x "+oppositePlayer[0]+"y "+oppositePlayer[1]+"\n" +
            		"   Raw risk :"+risk);
            //considero la distancia--- si la distancia distTargetToOp>dstToAgent risk=0
            //sino risk = risk*fun(dstTOp)
            
            t = new Trapezoide(-100, 0, 1000, 1100);
            // Weights risk by how much farther the target is than the opponent.
            risk *= t.eval(distanceToAgent - distanceToOpposite);
            if(debug) System.out.println(" -Distance diference: "+risk);
          
            // Opponents closer than 200 units raise risk, e.g. distance 100 doubles it; farther
            // ones keep factor 1.
            double distFactor = 200.0/distanceToOpposite;
            if(distFactor<1){
            	distFactor = 1;
            }
            
            risk = risk * distFactor;
            if(debug) System.out.println(" -Distance to op: "+risk+"("+distanceToOpposite+")");
            riskSum += risk;
            
            if (debug) System.out.println("angleToAgent:"+angleToAgent+" angleToOpponent:"+angleToOpposite+" \nangDif "+angleDif);
            if (debug) System.out.println("Gain: "+gain +"  Risk: "+risk);
        }
        if (debug) System.out.println("RiskSum "+riskSum);
        
        return (gain -riskSum);
		
	}
	
	/**
	 * Treats opponents within 5 units on both axes as one, e.g. (100,200) and (103,198); only the
	 * earlier entry stays, since several robots may report the same opponent.
	 */
	private void reduceOppositePlayers(){
		//elimina los oponentes repetidos (posiciones casi iguales)
		
		if(debug) System.out.println(oppositePlayers.size());
        for (int i = 0;i < oppositePlayers.size(); i++) {
            int oppositePlayer[] = (int [])oppositePlayers.get(i);
            for(int j = i+1; j<oppositePlayers.size();j++){
            	int oppositePlayer2[] = (int [])oppositePlayers.get(j);
            	if(Math.abs(oppositePlayer[1] - oppositePlayer2[1]) <5 && Math.abs(oppositePlayer[0] - oppositePlayer2[0]) < 5)
            	{
            		oppositePlayers.removeElementAt(j);
            		// Stepping back after removal keeps the element that moved into slot j from
            		// being skipped.
            		j--;
            		if(debug) System.out.println("remove :"+oppositePlayer[1]+","+oppositePlayer2[1]);
            	}
            }
        }
		
	}
	
	/**
	 * Equals 18000/(x²+180): 100 at x=0, 50 at x≈13.4, about 16.7 at x=30, and tending to 0.
	 */
	private double quadAsymptote(double x){
		int width = 180;
		return (( (width-Math.pow(x,2)) / (Math.pow(x,2)+width )+1)*100/2);
	}
	
	private final long contractDelay = 500;
	
	public void initContractTime(){
		// Opens a 500 ms window for collecting PASS_REPLY messages.
		contractTimeOut = Calendar.getInstance().getTimeInMillis()+contractDelay;
	}
	
	public void updateEvents(){ //Actualiza los eventos que necesitan actualizarse
		// constantemente y no importa el orden en que se ejecuten, por ejemplo 
		//eventos de vision
		if(Calendar.getInstance().getTimeInMillis()>contractTimeOut && events[AiboRobotCommunication.PASS_REPLY_RECEIVED].isActive() &&
			!events[AiboRobotCommunication.PASS_CONTRACT_READY].isActive())
		{
			riskEvalAll();
			events[AiboRobotCommunication.PASS_CONTRACT_READY].setActive(true);
		}
		
		// Before any evaluation the target is (0,0), since passCoordinateX and passCoordinateY
		// start at zero.
		double passAngle = vision.angleToObjectDeg(passCoordinateX,passCoordinateY);
		// Ready when the target lies within 5° either side of the 0/360 heading.
		events[AiboRobotCommunication.READY_TO_PASS].setActive(passAngle < 5 || passAngle>355);
		
		// Angles strictly between 0 and 180 count as left; exactly 0 or 180 and above count as
		// right.
		if(passAngle>0 && passAngle<180){
			events[AiboRobotCommunication.PASS_TARGET_AT_LEFT].setActive(true);
			events[AiboRobotCommunication.PASS_TARGET_AT_RIGHT].setActive(false);
		}else {
			events[AiboRobotCommunication.PASS_TARGET_AT_LEFT].setActive(false);
			events[AiboRobotCommunication.PASS_TARGET_AT_RIGHT].setActive(true);
		}
		
		
	}

	private double evalPass(double x,double y){
		
		double angleToGoal = vision.getAngleToGoal();
        double angleToAgent = vision.angleToObjectDeg(x,y);
		// Gives 360 when the point lies exactly toward the goal and smaller values as the angle
		// gap grows.
		double eval = 360 - Math.abs(angleToGoal- angleToAgent);
		
		return eval;
	}
	
	private void send_pass_contract(){
		if(debug)printMsg(msgPassSelected);
		// Replies to the selected teammate's message, so the receiver field names that robot only.
		sendMessage(reply_KQML("PASS_CONTRACT,"+passCoordinateX+","+passCoordinateY,msgPassSelected),"all");
	}
	
	private void pass_contract_received(){
		// Actualiza el status del agente para conocer que debe pasar la pelota
		events[AiboRobotCommunication.PASS_CONTRACT_RECEIVED].setActive(true);
	}
	
	private void ball_answer(){ 
		if (debug) System.out.println("Recibiendo un ball answer--");
		
	}
	
	/**
	 * Añade eventos al EventSet pasado
	 * @param eventSet
	 */
	public void addEvents(EventSet eventSet) {

		// Each event's id is its index, which is the same index runAction and the handlers use on
		// events.
		for (int i = 0; i < eventStrings.length; i++) {
			RobotBooleanEvent e = new RobotBooleanEvent(eventStrings[i],i, Event.COMMUNICATION);
			events[i] = e;
			eventSet.add(e);
		}
	}

	private void sendMessage(String message, String destiny) {
		
		if(debugComm) System.out.println("Send "+communicationId+":"+message);
		
		// Delivery is decided by the receiver field inside the message, which each robot filters
		// with checkReceiver.
		Environment.sendMessage(message);
	}

	public void receiveMessage(String message){
		// Recibe el String con el mensaje, lo advierte con el evento
		//y dispara las acciones adecuadas que se encargan de ir procesando dichos mensajes.
		receivedMessages.add(message);
		String[][] msgReady=messageParts(message);
		if(checkReceiver(msgReady))
		{	
			events[AiboRobotCommunication.MESSAGE_RECEIVED].setActive(true);
			if(debugComm) System.out.println("Receive- "+communicationId+" content: "+getMessageSection("content",msgReady));
			
			// matches needs the whole content to match, so this fires only on the bare
			// "BALL_REQUEST"; the patterns below accept prefixes such as "PASS_REPLY,...".
			if(getMessageSection("content",msgReady).matches("BALL_REQUEST")){
				ball_reply(msgReady);
			}
			if(getMessageSection("content",msgReady).matches(".*BALL_REPLY.*")){
				events[AiboRobotCommunication.BALL_REPLY].setActive(true);
			}
			// Each check is independent, so content matching several patterns triggers several
			// handlers in this order.
			if(getMessageSection("content",msgReady).matches(".*PASS_REQUEST.*")){
				send_pass_reply(msgReady);
			}
			if(getMessageSection("content",msgReady).matches(".*PASS_REPLY.*")){
				process_pass_reply(msgReady);
			}
			if(getMessageSection("content",msgReady).matches(".*PASS_CONTRACT.*")){
				if (debug) System.out.println("Contrato recibido");
				pass_contract_received();
			}
			if(getMessageSection("content",msgReady).matches(".*BALL_POSSESSION.*")){
				if(debugBallPossession) System.out.println("Process ball Possession");
				process_get_ball(msgReady);
			}
			
		}
		
	}
	
	/**
	 * Receiver "T-all" from another robot, or "T-<own id>", is accepted when T is this team; split
	 * takes the first two pieces at '-'.
	 */
	private boolean checkReceiver(String[][] msgReady){
		// verifica que la persona que ha enviado el mensaje no sea uno mismo y que el
		//receiver sea el propio equipo. --- We are checking that the person who sends the message is not ourself and the receiver 
		//is our own team.
		
		String receiver = this.getMessageSection("receiver",msgReady);
		String sender = this.getMessageSection("sender",msgReady);
		
		if(receiver!=null && sender!=null ){
			String check[] = receiver.split("-");
			if(check.length>1){
				return ((check[0].equals(this.team)) && (  (check[1].equals("all")&& !sender.equals(this.communicationId))	||
													         (check[1].equals(this.communicationId))));
			}
			else return false;
		}
		else return false;
	}

	/**
	 * Returns the value of the first row whose key equals section, or null if the key is absent,
	 * has no value, or msg is null.
	 */
	private String getMessageSection (String section, String[][] msg) {
		int i = 0;
		while (msg!=null && i<msg.length) {
			if (msg[i][0]!=null && msg[i][0].equals(section)) {
				if (msg[i].length>1)
					return msg[i][1];
				else return null;
			}
			i++;
		}
		return null;
	}
	
	/** 
	 * Returns the parts of the KQML message in different cells.
	 * each cell is in this form:
	 * col0 = section	
	 * col1 = content
	 * 
	 * @param msg message in KQML format
	 * @return parts contained in 'msg'
	 */
	private String[][] messageParts (String msg) {
		// separate every section by KQML: sections are separated
		// by symbols ':' or '(' or ')'
		String parts[] = msg.split("[:\\x29\\x28]"); //matches the characters : and ( and )
		// Rows not filled stay as two-null rows, which getMessageSection skips because the key is
		// null.
		String result[][] = new String[parts.length][2];
		
		int j = 0;
		for (int i=0;i<parts.length;i++) {
			parts[i] = parts[i].trim();
			// if there is an empty part, do nothing
			if ( parts[i] != null && !parts[i].equals("") ) {
				// Split the section in its isolated parts(sentence and word)
				result[j] 		= parts[i].split(" ", 2);
				for (int k=0;k<result[j].length;k++)
					result[j][k] = result[j][k].trim();
				j++;
			}
		}
		return result;
	}

	public void printMsg(String[][] msg){
		
		for(
			int i=0; msg!=null && i<msg.length ;i++){
			System.out.print("\n"+i+" :") ;
			for(int j=0; msg[i]!=null && j<msg[i].length ;j++){
					System.out.print(", "+msg[i][j]) ;
			}
		}
		
	}
	
	/**
	 * E.g. content "BALL_REQUEST", id " 0", receiver "all" gives "(ask-if  : content BALL_REQUEST
	 * : reply-with  0 : sender <id> : receiver <team>-all)".
	 */
	private String ask_if_KQML(String content,String replyId,String receiver){
		String message = "(ask-if ";
		message+=(" : content "+content);
		message += (" : reply-with " + replyId);
		message += (" : sender " + this.communicationId);
		message += (" : receiver " + this.team+"-"+receiver);
		message += ")";
		
		return message;
	}
	
	/**
	 * Addresses only the original sender and carries the original reply-with, falling back to its
	 * in-reply-to, so replies to replies keep the same thread id.
	 */
	private String reply_KQML(String content,String[][] msg){
		String message = "(reply ";
		message+=(" : content "+content);
		if(getMessageSection("reply-with",msg)!=null)
			message += (" : in-reply-to " + getMessageSection("reply-with",msg));
		else if(getMessageSection("in-reply-to",msg)!=null)
			message += (" : in-reply-to " + getMessageSection("in-reply-to",msg));
		
		message += (" : sender " + this.communicationId);
		message += (" : receiver " + this.team+"-"+getMessageSection("sender",msg));
		message += ")";
		
		return message;
	}
	
	/**
	 * Same layout as ask_if_KQML but without a reply-with field, since no answer is expected.
	 */
	private String tell_KQML(String content,String receiver){
		String message = "(tell ";
		message+=(" : content "+content);
		message += (" : sender " + this.communicationId);
		message += (" : receiver " + this.team+"-"+receiver);
		message += ")";
		
		return message;
	}

	public String getCommunicationId() {
		return communicationId;
	}

	/**
	 * checkReceiver compares against this id, so changing it changes which directed messages are
	 * accepted and which broadcasts count as our own.
	 */
	public void setCommunicationId(String communicationId) {
		this.communicationId = communicationId;
	}
}

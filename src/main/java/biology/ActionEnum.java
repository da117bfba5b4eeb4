/*
 * Enumerates the actions a behavior state can emit, each constant carrying the hyphenated
 * identifier that ActionGen writes into the XML. Constants are grouped by prefix into MOTION,
 * COMPLEX and COMM. toString is not overridden, so only getText yields the hyphenated form;
 * concatenating a constant directly gives its Java name instead.
 */
package biology;

public enum ActionEnum {
    MOTIONdoNothing("MOTION-doNothing"), 
    MOTIONturnRight("MOTION-turnRight"),
    MOTIONturnLeft("MOTION-turnLeft"), 
    MOTIONgoForward("MOTION-goForward"), 
    MOTIONgoBackward("MOTION-goBackward"),
    MOTIONshootFront("MOTION-shootFront"), 
    MOTIONshootRight("MOTION-shootRight"), 
    MOTIONshootLeft("MOTION-shootLeft"),
    MOTIONshootRightSoft("MOTION-shootRightSoft"), 
    MOTIONshootLeftSoft("MOTION-shootLeftSoft"),
    MOTIONshootFrontRight("MOTION-shootFrontRight"), 
    MOTIONshootFrontLeft("MOTION-shootFrontLeft"),
    MOTIONlateralRight("MOTION-lateralRight"), 
    MOTIONlateralLeft("MOTION-lateralLeft"),
    MOTIONturnHeadRight("MOTION-turnHeadRight"), 
    MOTIONturnHeadLeft("MOTION-turnHeadLeft"),
    MOTIONturnRightWithBall("MOTION-turnRightWithBall"), 
    MOTIONturnLeftWithBall("MOTION-turnLeftWithBall"),
    MOTIONstopBall("MOTION-stopBall"),
    COMPLEXshootToGoal("COMPLEX-shootToGoal"),
    COMPLEXheadToBall("COMPLEX-headToBall"),
    COMPLEXheadSearch("COMPLEX-headSearch"),
    COMMballRequest("COMM-ballRequest"),
    COMMballAnswer("COMM-ballAnswer"),
    COMMpassRequest("COMM-passRequest"),
    COMMsendPassContract("COMM-sendPassContract"),
    COMMturnOffPassRequestReceived("COMM-turnOffPassRequestReceived"),
    COMMgetBallPossession("COMM-getBallPossession");
    
    /**
     * Hyphenated identifier used as the XML id, set once per constant by the constructor.
     */
    private String text;

    ActionEnum(String text) {
        this.text = text;
    }

    /**
     * Example: MOTIONgoForward returns "MOTION-goForward".
     */
    public String getText() {
        return this.text;
    }
    /**
     * Returns the fixed literal 22, not a value computed from values(). Adding, removing or
     * reordering constants leaves it unchanged, so any caller that relies on it has to be kept in
     * step by hand.
     */
    public static int sinComm(){
        return 22;
    }
    
    
}

/*
 * Lists the boolean conditions a state transition can test, each carrying the hyphenated name
 * written into the XML. It also maps an IndividualType to upper and lower bounds through fixed
 * integers. The static helpers return literals, not values derived from the constant order, so
 * editing the list does not move them.
 */
package biology;

import dordeFen.IndividualType;

public enum BooleanEvent {
    VISIONballFound("VISION-ballFound"),
    VISIONballAtRight("VISION-ballAtRight"),
    VISIONballAtLeft("VISION-ballAtLeft"),
    VISIONballNear("VISION-ballNear"),
    VISIONballVeryNear("VISION-ballVeryNear"),
    VISIONballOnOwnPenaltyArea("VISION-ballOnOwnPenaltyArea"),
    VISIONballOnOwnField("VISION-ballOnOwnField"),
    VISIONshootDistance("VISION-shootDistance"),
    VISIONgoalVisible("VISION-goalVisible"),
    VISIONgoalAtFront("VISION-goalAtFront"),
    VISIONgoalAtBack("VISION-goalAtBack"),
    VISIONgoalAtRight("VISION-goalAtRight"),
    VISIONgoalAtLeft("VISION-goalAtLeft"),
    VISIONpositionAtFront("VISION-positionAtFront"),
    VISIONpositionAtBack("VISION-positionAtBack"),
    VISIONpositionAtRight("VISION-positionAtRight"),
    VISIONpositionAtLeft("VISION-positionAtLeft"),
    VISIONonPosition("VISION-onPosition"),
    VISIONrobotOnOwnPenaltyArea("VISION-robotOnOwnPenaltyArea"),
    COMMmessageReceived("COMM-messageReceived"),
    COMMballReplyReceived("COMM-ballReplyReceived"),
    COMMpassRequestReceived("COMM-passRequestReceived"),
    COMMpassReplyReceived("COMM-passReplyReceived"),
    COMMpassContractReady("COMM-passContractReady"),
    COMMpassContractReceived("COMM-passContractReceived"),
    COMMballPossession("COMM-ballPossession"),
    COMMreadyToPass("COMM-readyToPass"),
    COMMpassTargetAtRight("COMM-passTargetAtRight"),
    COMMpassTargetAtLeft("COMM-passTargetAtLeft");
    
    /**
     * Hyphenated identifier written as the event name attribute.
     */
    private String text;

    BooleanEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
    /**
     * Overridden so that concatenation and toString() give the hyphenated text, e.g.
     * VISION-ballFound, unlike ActionEnum.
     */
    public String toString(){
        return getText();
    }

    public static int getSinComunicacion(){
        return 19;
    }
    public static int getVisionBall(){
        return 7;
    }
    public static int getGoalBall(){
        return 13;
    }
    public static int getDefaultBottomLimit(){
        return 0;
    }
    public static int getGoalBallBottomLimit() {
        return 9;
    }
    /**
     * alignBallGoal gives 9. shootBall and every other type give 0, the shootBall case returning
     * the same value as the default.
     */
    public static int getBottomLimit(IndividualType it) {
        switch(it){
            case alignBallGoal:
                return getGoalBallBottomLimit();
            case shootBall:
                return 0;
            default:
                return getDefaultBottomLimit();
        }
    }

    /**
     * normal gives 29, penaltyKick 19, alignBall, approachBall and search 7, alignBallGoal and
     * shootBall 13. Any other type falls to 0, and a null argument throws NullPointerException
     * from the switch.
     */
    public static int getLimite(IndividualType it){
        switch(it){
            case normal:
                return 29;
            case penaltyKick:
                return getSinComunicacion();
            case alignBall:
                return getVisionBall();
            case approachBall:
                return getVisionBall();
            case alignBallGoal:
                return getGoalBall();
            case search:
                return getVisionBall();
            case shootBall:
                return getGoalBall();
            default:
                return 0;
        }
    }
    
}

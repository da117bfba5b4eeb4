/*
 * Duplicates BooleanEvent constant for constant, with the same hyphenated text, bound helpers and
 * IndividualType mappings. It is the type EventGen stores. The two enums are separate, so a change
 * to one's constants or limits does not reach the other.
 */
package biology;

import dordeFen.IndividualType;

public enum Event {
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
    
    private String text;

    Event(String text) {
        this.text = text;
    }

    public String getText() {
        return this.text;
    }
    /**
     * Returns the hyphenated text, which EventGen writes as the name attribute.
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
     * alignBallGoal gives 9; shootBall and all other types give 0.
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
     * shootBall 13. Unlisted types give 0, and null throws NullPointerException.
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

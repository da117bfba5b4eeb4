/*
 * Describes one robot entry, with file, team, name, role and starting coordinates, and renders it
 * as a self-closing robot element.
 */
package biology;

public class Robot {
    /**
     * Defaults to "aibo"; neither constructor sets it, so only setType changes it.
     */
    private String type = "aibo";
    private String team;
    private String name;
    private String position;
    private String file;
    private int initialPositionX;
    private int initialPositionY;

    /**
     * Starting coordinates are set to 0 explicitly.
     */
    public Robot(String name,String position, String team, String file) {
        this.name = name;
        this.position = position;
        this.team = team;
        this.file = file;
        initialPositionX=0;
        initialPositionY=0;
    }

    /**
     * The argument order differs from the other constructor, with file first and team last. All
     * the String arguments compile in any order, so swaps are not caught.
     */
    public Robot(String file,int positionX, int positionY, String name,String position, String team) {
        this.file = file;
        this.initialPositionX = positionX;
        this.initialPositionY = positionY;
        this.name = name;
        this.position = position;
        this.team = team;
    }

    public String getFile() {
        return this.file;
    }

    public int getInitialPositionX() {
        return this.initialPositionX;
    }

    public int getInitialPositionY() {
        return this.initialPositionY;
    }

    public String getName() {
        return this.name;
    }

    public String getPosition() {
        return this.position;
    }

    public String getTeam() {
        return this.team;
    }

    public String getType() {
        return this.type;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setInitialPositionX(int initialPositionX) {
        this.initialPositionX = initialPositionX;
    }

    public void setInitialPositionY(int initialPositionY) {
        this.initialPositionY = initialPositionY;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return  "<robot type=\"" + this.type + "\"" +
                " file=\"" + this.file + "\"" +
                " team=\"" + this.team + "\"" +
                " name=\"" + this.name + "\"" +
                " initial_positionX=\"" + this.initialPositionX + "\"" +
                " initial_positionY=\"" + this.initialPositionY +"\"" +
                "\tposition=\"" + this.position + "\"" +
                "/>";

    }


}

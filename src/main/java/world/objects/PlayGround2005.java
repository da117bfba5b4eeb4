/*
 * Models a fixed football field as a PhysicObject. The constructor hands three LineParts per goal
 * to the inherited add, then paints the whole pitch once into img. Both use the same pixel
 * constants but different origins. The LineParts and the top, bottom, o, brm and yrm getters use
 * the field centre as origin, with y growing upward. The painted shapes use image pixels, shifted
 * by offset + fieldOffset. getSimulationCenterX and getSimulationCenterY return the image pixel of
 * that centre, (455, 320), so callers can convert between the two.
 */
package world.objects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.image.BufferedImage;

import world.FootballSpace;
import world.PhysicsMechanics.LinePart;
import world.PhysicsMechanics.PhysicObject;
import world.VirtualSpace;

public class PlayGround2005 extends PhysicObject implements VirtualSpace,
		FootballSpace {

	// scale in meters per pixel.
	final double scale = .15;

	// field dimensions in pixels.
	final int midframeWidth = (int) Math.round(0.3);
	final int fieldheight = (int) Math.round(540.0);
	final int fieldwidth = (int) Math.round(810.0);
	final int fieldOffset = (int) Math.round(45.0);
	final int goalheight = (int) Math.round(120.0);
	final int goalwidth = (int) Math.round(45.0);
	/**
	 * Math.round on a float already returns int; .9F rounds to 1, the one-pixel width of every
	 * white line below.
	 */
	final int linewidth = Math.round(.9F);
	final int centerDiameter = (int) Math.round(54.0);
	/**
	 * Math.round rounds halves up, so 97.5 becomes 98; likewise beaconToCenter is 203,
	 * beaconToField 23 and returnMarkDiameter 5.
	 */
	final int goalLineWidth = (int) Math.round(97.5); 
	final int goalLineHeight = (int) Math.round(195.0);
	final int beaconDiameter = (int) Math.round(15.0);
	final int beaconToCenter = (int) Math.round(202.5);
	final int beaconToField = (int) Math.round(22.5);

	final int returnMarkToCenter = (int) Math.round(255.0);
	final int returnMarkToField = (int) Math.round(60.0);
	final int returnMarkDiameter = (int) Math.round(4.5);
	
	final int greenToFieldY=(int) Math.round(30.0); //hoeveel extra groene rand erbij bovenaan en onderaan
	final int greenToFieldX=(int) Math.round(45.0);

	
	
	/**
	 * Margin added to every painted coordinate, so the field never touches the image edge.
	 */
	public final int offset = 5;

	/**
	 * 10 + 90 + 540 + 100 = 740 pixels tall; the width below is 10 + 90 + 810 + 10 = 920. The
	 * bottom band past y 621 gets no drawing and stays black.
	 */
	final int robotWorldHeight = 10 + 2 * fieldOffset + fieldheight + 100;
	final int robotWorldWidth = 10 + 2 * fieldOffset + fieldwidth + 10;

	/**
	 * Top-left corners for fillOval of the six return marks, with 5 / 2 = 2 by integer division.
	 * The rows are rawTop = 5 + 45 + 60 - 2 = 108 and rawLow = 528. The columns are rawB = 198,
	 * rawO = 453 and rawY = 708; the columns are built from fieldwidth and the rows from
	 * fieldheight.
	 */
	private int rawTop = (offset + fieldOffset + (returnMarkToField) - (returnMarkDiameter / 2));
	private int rawLow = (offset + fieldOffset + fieldheight - (returnMarkToField) - (returnMarkDiameter / 2));
	private int rawO = (((offset + fieldOffset) + fieldwidth / 2) - 
			(returnMarkDiameter / 2));
	private int rawY = ((offset + fieldOffset) + fieldwidth / 2 + returnMarkToCenter - (returnMarkDiameter / 2));
	private int rawB = ((offset + fieldOffset) + fieldwidth / 2 - returnMarkToCenter - (returnMarkDiameter / 2));

	/**
	 * The same marks in centre-origin units: top 210, bottom -210, o 0, brm -255, yrm 255. For
	 * example, the dot at column 198 has its centre near 200, and 200 - 455 = -255. The dot at row
	 * 108 has its centre near 110, and 320 - 110 = 210, so y here points opposite to image rows.
	 */
	private int top = (fieldheight / 2) - (returnMarkToField);
	private int bottom = (-(fieldheight / 2)) + (returnMarkToField);
	private int o = 0;
	private int brm = -returnMarkToCenter;
	private int yrm = returnMarkToCenter;

	/**
	 * Filled by createImage in the constructor; afterwards it changes only through setImg.
	 */
	private BufferedImage img;

	/**
	 * Goal segments use centre-origin points: x = ±405 is the goal line, ±450 the back, and y =
	 * ±60 the sides. Each goal gets a top side, a back and a bottom side, leaving the mouth toward
	 * the field open. The other goal lies at negative x, my goal at positive x.
	 */
	public PlayGround2005() {

		// ////////////////// OTHER GOAL

		LinePart otherGoal1 = new LinePart(new Point(((-fieldwidth / 2) - goalwidth),
				(goalheight / 2)), new Point((-fieldwidth / 2), (goalheight / 2)));
		LinePart otherGoal2 = new LinePart(new Point(((-fieldwidth / 2) - goalwidth),
				(goalheight / 2)), new Point(((-fieldwidth / 2) - goalwidth),
				(-goalheight / 2)));
		LinePart otherGoal3 = new LinePart(new Point(((-fieldwidth / 2) - goalwidth),
				(-goalheight / 2)), new Point((-fieldwidth / 2), (-goalheight / 2)));
		add(otherGoal1);
		add(otherGoal2);
		add(otherGoal3);

		// ////////////////// MY GOAL
		LinePart myGoal1 = new LinePart(new Point((fieldwidth / 2), (goalheight / 2)),
				new Point(((fieldwidth / 2) + goalwidth), (goalheight / 2)));
		LinePart myGoal2 = new LinePart(new Point(((fieldwidth / 2) + goalwidth),
				(goalheight / 2)), new Point(((fieldwidth / 2) + goalwidth),
				(-goalheight / 2)));
		LinePart myGoal3 = new LinePart(new Point((fieldwidth / 2), (-goalheight / 2)),
				new Point(((fieldwidth / 2) + goalwidth), (-goalheight / 2)));

		add(myGoal1);
		add(myGoal2);
		add(myGoal3);

		// draw the image buffer for graphics-layer
		createImage();
	}

	/**
	 * Paints in layers where each fill overwrites earlier pixels, so the order of steps decides
	 * what stays visible. It starts from a black 920 by 740 base.
	 */
	private void createImage() {
		img = new BufferedImage(robotWorldWidth, robotWorldHeight,
				BufferedImage.TYPE_INT_RGB);
		Graphics2D g = img.createGraphics();
		Color c1 = new Color(50, 150, 50);
		Color c2 = Color.darkGray;

		g.setColor(Color.BLACK);
		g.fillRect(0, 0, robotWorldWidth, robotWorldHeight);

		g.setColor(c1);
		// The green surround starts at (5, 20) and is 900 by 600, so it reaches x 905 and y 620.
		g.fillRect(fieldOffset + offset - greenToFieldX,
				fieldOffset + offset - greenToFieldY,
				fieldwidth + 2 * greenToFieldX,
				fieldheight + 2 * greenToFieldY);
		
		//begin veldkader
		// draw field. color 1.
		g.setColor(c1);
		g.fillRect(fieldOffset+offset, fieldOffset+offset, fieldwidth,
				fieldheight);

		// draw field. color 2 (lines/goal)
		g.setColor(Color.white);
		// A white rectangle at (49, 49), 812 by 542, is covered by the green field at (50, 50),
		// 810 by 540, leaving a one-pixel white border.
		g.fillRect(offset + fieldOffset - linewidth, offset + fieldOffset
				- linewidth, fieldwidth + 2 * linewidth, fieldheight + 2
				* linewidth);

		// draw field. color 1.
		g.setColor(c1);
		g.fillRect(offset + fieldOffset, offset + fieldOffset, fieldwidth,
				fieldheight);

		// doelen
		g.fillRect(offset + fieldOffset - goalwidth, offset + fieldOffset + fieldheight / 2
				- goalheight / 2, goalwidth, goalheight);
		// The green goal boxes are painted over the border: the left box spans x 5 to 49, which
		// erases border column 49 across the goal mouth. The right box starts at 860, the border
		// column. Both boxes start at y 260.
		g.fillRect(offset + fieldOffset + fieldwidth, offset + fieldOffset
				+ fieldheight / 2 - goalheight / 2, goalwidth, goalheight);
		
		//center
		g.setColor(Color.white);
		// A white disc at (427, 292), 54 wide, then a green disc at (428, 293), 52 wide, leave a
		// one-pixel white ring.
		g.fillOval(offset + fieldOffset + fieldwidth / 2 - linewidth - centerDiameter / 2,
				offset + fieldOffset + fieldheight / 2 - centerDiameter / 2 - linewidth,
				centerDiameter, centerDiameter);

		g.setColor(c1);
		g.fillOval(offset + fieldOffset + fieldwidth / 2 - centerDiameter / 2, offset
				+ fieldOffset + fieldheight / 2 - centerDiameter / 2, centerDiameter
				- (2 * linewidth), centerDiameter - (2 * linewidth));

		// midframe
		g.setColor(Color.white);
		// linewidth / 2 is 0, so the midline is column 455, one pixel wide and the full field
		// height.
		g.fillRect(offset + fieldOffset + fieldwidth / 2 - linewidth / 2, offset
				+ fieldOffset, linewidth, fieldheight);

		/*
		 * LEFT REGION
		 */
		g.fillRect(offset + fieldOffset, offset + fieldOffset + fieldheight / 2
				- (goalLineHeight / 2), goalLineWidth, goalLineHeight);
		// A white box 98 by 195 at (50, 223), then green 97 by 193 at (50, 224), leaves white on
		// the right, top and bottom edges; the field border supplies the left edge.
		g.setColor(c1);
		g.fillRect(offset + fieldOffset, offset + fieldOffset + fieldheight / 2
				- (goalLineHeight / 2) + linewidth, goalLineWidth - linewidth,
				goalLineHeight - (2 * linewidth));
		/*
		 * RIGHT REGION
		 */
		g.setColor(Color.white);
		// Mirror of the left region: white at x 762, green at 763, so the white edge remains on
		// the left side of the box.
		g.fillRect(offset + fieldOffset + fieldwidth - goalLineWidth, offset + fieldOffset
				+ fieldheight / 2 - (goalLineHeight / 2), goalLineWidth,
				goalLineHeight);
		g.setColor(c1);
		g.fillRect(offset + fieldOffset + fieldwidth - goalLineWidth
				+ linewidth, offset + fieldOffset + fieldheight / 2 - (goalLineHeight / 2)
				+ linewidth, goalLineWidth - linewidth, goalLineHeight
				- (2 * linewidth));

		// ////////////////// MY GOAL
		g.setColor(Color.yellow);
		// drawRect outlines width + 1 by height + 1 pixels, so the yellow frame covers x 860 to
		// 905 around the right goal, and the blue frame x 5 to 50 around the left one.
		g.drawRect(offset + fieldOffset + fieldwidth, offset + fieldOffset + fieldheight / 2
				- goalheight / 2, goalwidth, goalheight);
		
		g.setColor(Color.blue);
		g.drawRect(offset + fieldOffset - goalwidth, offset + fieldOffset + fieldheight / 2
				- goalheight / 2, goalwidth, goalheight);

		
		//top beacoons
		g.setColor(c1);
		// Top-left beacon centred at (252, 27): a 15-pixel green disc at (245, 20) with a dark
		// gray rim. Inside it, two 7-pixel discs at x 249 are stacked, pink at y 20 above blue at
		// y 27.
		g.fillOval(offset+fieldOffset + fieldwidth / 2 - beaconToCenter - (beaconDiameter / 2), offset
				+ fieldOffset - beaconToField - (beaconDiameter / 2), beaconDiameter,
				beaconDiameter);
		g.setColor(c2);
		g.drawOval(offset+fieldOffset + fieldwidth / 2 - beaconToCenter - (beaconDiameter / 2), offset
				+ fieldOffset - beaconToField - (beaconDiameter / 2), beaconDiameter,
				beaconDiameter);
		g.setColor(Color.PINK);
		g.fillOval(offset+fieldOffset + fieldwidth / 2 - beaconToCenter - (beaconDiameter / 4), offset
				+ fieldOffset - beaconToField - (beaconDiameter / 2), beaconDiameter / 2,
				beaconDiameter / 2);
		g.setColor(Color.BLUE);
		g.fillOval(offset+fieldOffset + fieldwidth / 2 - beaconToCenter - (beaconDiameter / 4), offset
				+ fieldOffset - beaconToField, beaconDiameter / 2, beaconDiameter / 2);
		

		
		g.setColor(c1);
		// Top-right beacon centred at x 658: pink above yellow.
		g.fillOval(offset+fieldOffset + fieldwidth / 2 + beaconToCenter - (beaconDiameter / 2), offset
				+ fieldOffset - beaconToField - (beaconDiameter / 2), beaconDiameter,
				beaconDiameter);
		g.setColor(c2);
		g.drawOval(offset+fieldOffset + fieldwidth / 2 + beaconToCenter - (beaconDiameter / 2), offset
				+ fieldOffset - beaconToField - (beaconDiameter / 2), beaconDiameter,
				beaconDiameter);
		g.setColor(Color.PINK);
		g.fillOval(offset+fieldOffset + fieldwidth / 2 + beaconToCenter - (beaconDiameter / 4), offset
				+ fieldOffset - beaconToField - (beaconDiameter / 2), beaconDiameter / 2,
				beaconDiameter / 2);
		g.setColor(Color.YELLOW);
		g.fillOval(offset+fieldOffset + fieldwidth / 2 + beaconToCenter - (beaconDiameter / 4), offset
				+ fieldOffset - beaconToField, beaconDiameter / 2, beaconDiameter / 2);
		
		// onder beacoons
		
		g.setColor(c1);
		// Bottom beacons are centred at y 50 + 540 + 23 = 613 and swap the stacking: blue above
		// pink here.
		g.fillOval(offset+fieldOffset + fieldwidth / 2 - beaconToCenter - (beaconDiameter / 2), offset
				+ fieldOffset + fieldheight + beaconToField - (beaconDiameter / 2),
				beaconDiameter, beaconDiameter);
		g.setColor(c2);
		g.drawOval(offset+fieldOffset + fieldwidth / 2 - beaconToCenter - (beaconDiameter / 2), offset
				+ fieldOffset + fieldheight + beaconToField - (beaconDiameter / 2),
				beaconDiameter, beaconDiameter);
		g.setColor(Color.BLUE);
		g.fillOval(offset+fieldOffset + fieldwidth / 2 - beaconToCenter - (beaconDiameter / 4), offset
				+ fieldOffset + fieldheight + beaconToField - (beaconDiameter / 2),
				beaconDiameter / 2, beaconDiameter / 2);
		g.setColor(Color.PINK);
		g.fillOval(offset+fieldOffset + fieldwidth / 2 - beaconToCenter - (beaconDiameter / 4), offset
				+ fieldOffset + fieldheight + beaconToField, beaconDiameter / 2,
				beaconDiameter / 2);
		
		
		g.setColor(c1);
		// Bottom-right beacon: yellow above pink.
		g.fillOval(offset+fieldOffset + fieldwidth / 2 + beaconToCenter - (beaconDiameter / 2), offset
				+ fieldOffset + fieldheight + beaconToField - (beaconDiameter / 2),
				beaconDiameter, beaconDiameter);
		g.setColor(c2);
		g.drawOval(offset+fieldOffset + fieldwidth / 2 + beaconToCenter - (beaconDiameter / 2), offset
				+ fieldOffset + fieldheight + beaconToField - (beaconDiameter / 2),
				beaconDiameter, beaconDiameter);
		g.setColor(Color.YELLOW);
		g.fillOval(offset+fieldOffset + fieldwidth / 2 + beaconToCenter - (beaconDiameter / 4), offset
				+ fieldOffset + fieldheight + beaconToField - (beaconDiameter / 2),
				beaconDiameter / 2, beaconDiameter / 2);
		g.setColor(Color.PINK);
		g.fillOval(offset+fieldOffset + fieldwidth / 2 + beaconToCenter - (beaconDiameter / 4), offset
				+ fieldOffset + fieldheight + beaconToField, beaconDiameter / 2,
				beaconDiameter / 2);

		// Six 5-pixel black return marks at the corners computed in the raw fields.
		g.setColor(Color.BLACK);
		g.fillOval(rawB, rawTop, 
				returnMarkDiameter, returnMarkDiameter);
		g.fillOval(rawB, rawLow, 
				returnMarkDiameter, returnMarkDiameter);
		g.fillOval(rawY, rawLow, returnMarkDiameter, returnMarkDiameter);
		g.fillOval(rawY, rawTop, returnMarkDiameter, returnMarkDiameter);
		g.fillOval(rawO, rawTop, 
				returnMarkDiameter, returnMarkDiameter);
		g.fillOval(rawO, rawLow,
				returnMarkDiameter, returnMarkDiameter);
		// Releases the graphics context; the pixels already painted stay in img.
		g.dispose();
	}

	/**
	 * 5 + 45 + 405 = 455, the image column of the centre origin.
	 */
	public int getSimulationCenterX() {

		return (offset + fieldOffset + fieldwidth / 2);
	}

	/**
	 * 5 + 45 + 270 = 320, the image row of the centre origin; it is not the middle of the
	 * 740-pixel image.
	 */
	public int getSimulationCenterY() {

		return (offset + fieldOffset + fieldheight / 2);
	}

	/**
	 * @return Returns the img.
	 */
	public BufferedImage getImg() {
		return img;
	}

	/**
	 * @param img
	 *            The img to set.
	 */
	public void setImg(BufferedImage img) {
		// Replaces the painted field; nothing in this class paints it again.
		this.img = img;
	}

	/**
	 * @return Returns the beaconDiameter.
	 */
	public int getBeaconDiameter() {
		return beaconDiameter;
	}

	/**
	 * @return Returns the centerDiameter.
	 */
	public int getCenterDiameter() {
		return centerDiameter;
	}

	/**
	 * @return Returns the fieldheight.
	 */
	public int getFieldheight() {
		return fieldheight;
	}

	/**
	 * @return Returns the fieldOffset.
	 */
	public int getFieldOffset() {
		return fieldOffset;
	}

	/**
	 * @return Returns the fieldwidth.
	 */
	public int getFieldwidth() {
		return fieldwidth;
	}

	/**
	 * @return Returns the goalheight.
	 */
	public int getGoalheight() {
		return goalheight;
	}

	/**
	 * @return Returns the goalLineHeight.
	 */
	public int getGoalLineHeight() {
		return goalLineHeight;
	}

	/**
	 * @return Returns the goalLineWidth.
	 */
	public int getGoalLineWidth() {
		return goalLineWidth;
	}

	/**
	 * @return Returns the goalwidth.
	 */
	public int getGoalwidth() {
		return goalwidth;
	}

	/**
	 * @return Returns the linewidth.
	 */
	public int getLinewidth() {
		return linewidth;
	}

	/**
	 * @return Returns the midframeWidth.
	 */
	public int getMidframeWidth() {
		// Returns 0.
		return midframeWidth;
	}

	/**
	 * @return Returns the robotWorldHeight.
	 */
	public int getWorldHeight() {
		// Returns 740, the full image height including the black band at the bottom.
		return robotWorldHeight;
	}

	/**
	 * @return Returns the robotWorldWidth.
	 */
	public int getWorldWidth() {
		// Returns 920.
		return robotWorldWidth;
	}
	

	public double getScale() {
		return scale;
	}
	

	/**
	 * Centre-origin x of the left column of return marks, -255.
	 */
	public int getBrm() {
		return brm;
	}

	/**
	 * Centre-origin y of the lower row of return marks, -210.
	 */
	public int getBottom() {
		return bottom;
	}

	/**
	 * Centre-origin y of the upper row of return marks, 210.
	 */
	public int getTop() {
		return top;
	}

	/**
	 * Centre-origin x of the right column of return marks, 255.
	 */
	public int getYrm() {
		return yrm;
	}

	/**
	 * o is never reassigned in this class, so this returns 0, the centre column of return marks.
	 */
	public int getO() {
		return o;
	}

}

/*
 * Models a football pitch twice from one set of fixed pixel dimensions. The constructor registers
 * twelve wall segments with the inherited add method, in coordinates centred on the middle of the
 * field. It then calls createImage to paint a matching picture of the pitch into an image of world
 * size. The picture places the field at offset plus fieldOffset from the image corner, so the
 * field centre lands at (490, 340), which getSimulationCenterX and getSimulationCenterY return.
 * The image is built once per instance and stays until setImg replaces it; the other getters only
 * hand out the constants.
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

/**
 * The class is an implementation of a physical playground.
 *
 */

public class PlayGround extends PhysicObject implements VirtualSpace, FootballSpace {

	/**
	 * Returned unchanged by getScale; nothing in this class reads it otherwise.
	 */
	final double scale = 0.20;

	//basic dimensions in pixels of the world image
	final int frameheight = Math.abs(620 );
	/**
	 * Math.abs on a positive literal returns it unchanged. The 920 by 620 frame is drawn from
	 * (offset, offset), so it spans pixels 30 to 950 across and 30 to 650 down.
	 */
	final int framewidth = Math.abs(920);
	/**
	 * Size of the generated image, returned by getWorldWidth and getWorldHeight; the extra width
	 * leaves room for the right goal box, which reaches x = 980.
	 */
	final int robotWorldWidth = 990;
	final int robotWorldHeight = 700;

		
	/**
	 * Width of the band between the two outlines drawn around the field: 4 pixels, split as 2 on
	 * each side of the band's middle line at 50.
	 */
	final int midframeWidth = Math.abs(4);
		
		/**
		 * In the wall segments the field spans x from -420 to 420 and y from -270 to 270 around
		 * its centre.
		 */
		final int fieldheight = Math.abs(540 );
		final int fieldwidth = Math.abs(840 );
		/**
		 * Gap between the frame edge and the field edge; half of it, 20, places the middle of the
		 * band, the corner triangle tips and the beacons.
		 */
		final int fieldOffset = Math.abs(40 );
		
		/**
		 * A 120 high goal mouth stops the side walls at y = ±60, and a 70 deep goal box puts its
		 * back wall at x = ±490.
		 */
		final int goalheight = Math.abs(120 );
		final int goalwidth =  Math.abs(70);
		/**
		 * Math.round(1.2f) gives 1, so every painted line is one pixel and linewidth/2 is 0 in
		 * integer division.
		 */
		final int linewidth =  Math.round(1.2f );
		
		final int centerDiameter=  Math.abs(60 );
		/**
		 * Penalty area rectangle, 100 deep and 200 high, centred vertically on each side edge of
		 * the field.
		 */
		final int goalLineWidth=  Math.abs(100 );
		final int goalLineHeight=  Math.abs(200 );
		final int beaconDiameter=  Math.abs(20 );
    	/**
    	 * Distance along each field edge from the corner to where a corner triangle meets that
    	 * edge.
    	 */
    	final int cornerSize= Math.abs(60);
		
		public final int offset = 30;  // this offset is stating the (0,0) value point in the java image
		
    	private BufferedImage img;

    	
        /**
         * Points are relative to the field centre. Each side edge is split into an upper and a
         * lower segment with a gap of goalheight between them. Each gap is closed by a
         * three-segment box goalwidth deep; for example, the left box runs from (-420, 60) to
         * (-490, 60), down to (-490, -60) and back to (-420, -60). The dimension fields are
         * already set here, because instance field initializers run before the constructor body.
         */
        public PlayGround( )   {
        	
    		//top cross line parts
    		add( new LinePart(new Point( -fieldwidth/2,	fieldheight/2), new Point(  fieldwidth/2,  fieldheight/2)));

    		//vertical left  line parts
    		add( new LinePart(new Point( -fieldwidth/2,	fieldheight/2), new Point ( -fieldwidth/2,	 goalheight/2)));

    		//vertical right  line parts
    		add( new LinePart(new Point(  fieldwidth/2,	fieldheight/2), new Point(  fieldwidth/2,	 goalheight/2)));

    		//bottom cross line parts
    		add( new LinePart(new Point( -fieldwidth/2,	-fieldheight/2), new Point(  fieldwidth/2,  	-fieldheight/2)));

    		//vertical left down line parts
    		add( new LinePart(new Point( -fieldwidth/2,	-goalheight/2), new Point ( -fieldwidth/2,	 -fieldheight/2)));

    		//vertical right down line parts
    		add( new LinePart(new Point(  fieldwidth/2,	-goalheight/2), new Point(  fieldwidth/2,	 -fieldheight/2)));

     		//top left goal barrier 
    		add( new LinePart(new Point( -fieldwidth/2-goalwidth,	goalheight/2), new Point ( -fieldwidth/2,			goalheight/2)));
    		
    		//left goal barrier 
    		add( new LinePart(new Point( -fieldwidth/2-goalwidth,	goalheight/2), new Point(  -fieldwidth/2-goalwidth, -goalheight/2)));

     		//down left goal barrier 
    		add( new LinePart(new Point( -fieldwidth/2-goalwidth,	-goalheight/2), new Point ( -fieldwidth/2,			-goalheight/2)));
    		
    		//top right goal barrier 
    		add( new LinePart(new Point(  fieldwidth/2,				goalheight/2), new Point (  fieldwidth/2+goalwidth, goalheight/2)));
    		
    		//right goal barrier 
    		add( new LinePart(new Point( fieldwidth/2+goalwidth,	goalheight/2), new Point(  fieldwidth/2+goalwidth,	-goalheight/2 )));
    		
    		
    		//down right goal barrier 
    		add( new LinePart(new Point(  fieldwidth/2, -goalheight/2), new Point (   fieldwidth/2+goalwidth, -goalheight/2)));
        	

    		// The image is computed only from the constant fields, not from the segments added
    		// above.
    		createImage();
    	}

        /**
         * Paints back to front, so later shapes cover earlier ones: background, frame, band,
         * field, goal fills, centre circle, centre line, penalty areas, corner triangles, goal
         * outlines, then beacons. TYPE_INT_RGB has no alpha channel, so every pixel ends up
         * opaque.
         */
        private void createImage() {
        	img=new BufferedImage(this.getWorldWidth(), this.getWorldHeight(), BufferedImage.TYPE_INT_RGB );
    	    Graphics2D g = img.createGraphics();

    		Color fieldColor = new Color(50, 150, 50);
			Color linesColor = Color.darkGray;
			Color bgColor = new Color(230, 230, 240); 
	   		
			//fill the whole image with background color
	   		g.setColor(bgColor);
	   		// Covers the whole 990 by 700 image, so pixels outside the frame, including those
	   		// around the goal boxes, get bgColor.
	   		g.fillRect(0,0,this.getWorldWidth(), this.getWorldHeight());
	   		
	   		// draw the field with frame
	   		// use light gray color
	   		g.setColor(Color.lightGray);
	   		// Fill first, then outline, so the dark outline stays on top of the gray.
	   		g.fillRect(offset, offset, framewidth, frameheight);
	   		// use dark gray color for the frame outline
	   		g.setColor(linesColor);
	   		g.drawRect(offset, offset, framewidth, frameheight);
	   	   		
	   		// draw see frame
	   		g.drawRect (fieldOffset/2+offset-midframeWidth/2, fieldOffset/2+offset-midframeWidth/2 ,fieldwidth+fieldOffset+midframeWidth ,fieldheight+fieldOffset+midframeWidth);
	   		// The white inner rectangle starts at 52 and is 876 by 576. That leaves a 4 pixel band
	   		// between it and the outer outline drawn just before at 48 with size 884 by 584.
	   		g.setColor(Color.white);
	   		g.fillRect(fieldOffset/2+offset+midframeWidth/2, fieldOffset/2+offset+midframeWidth/2,fieldwidth+fieldOffset-midframeWidth ,fieldheight+fieldOffset-midframeWidth);
	   		g.setColor(linesColor);
	   		g.drawRect (fieldOffset/2+offset+midframeWidth/2, fieldOffset/2+offset+midframeWidth/2,fieldwidth+fieldOffset-midframeWidth ,fieldheight+fieldOffset-midframeWidth);

	   		
	   		// draw the outline for playing field
	   		g.drawRect(fieldOffset+offset, fieldOffset+offset, fieldwidth, fieldheight);
	   		// use field color (green) 
	   		g.setColor(fieldColor);
	   		// drawRect covers x to x + width, so a fill starting one pixel in and one pixel
	   		// smaller keeps all four edges of the outline drawn just before visible.
	   		g.fillRect(fieldOffset+offset+1, fieldOffset+offset+1, fieldwidth-1, fieldheight-1);
	   		
	   		//fill fieldLeftGoal with the center of field color
	   		g.fillRect(offset +fieldOffset-goalwidth, offset+fieldOffset + fieldheight/2-goalheight/2, goalwidth, goalheight);            

	   		
	   		//fill fieldRightGoal with the correct background
	   		g.fillRect(offset +fieldOffset  + fieldwidth, offset+fieldOffset + fieldheight/2-goalheight/2, goalwidth, goalheight);
	        
	        
            // draw a central point
            g.setColor(Color.white);
            // The white disc starts linewidth further up and left, and the green disc is
            // 2*linewidth smaller, so the green leaves only a thin white ring. With linewidth 1
            // the white disc spans x 459 to 519 and the green one 460 to 518.
            g.fillOval((offset+fieldOffset+ fieldwidth/2)-linewidth-centerDiameter/2,(offset+fieldOffset + fieldheight/2)-centerDiameter/2-linewidth, centerDiameter, centerDiameter);
            // fill the inside of the center circle
            g.setColor(fieldColor);
            g.fillOval( (offset+fieldOffset+ fieldwidth/2)-centerDiameter/2, (offset+fieldOffset + fieldheight/2)-centerDiameter/2, centerDiameter-2*linewidth, centerDiameter-2*linewidth );

            // draw cross between the left and right side area
            g.setColor(Color.white);
            // With linewidth/2 equal to 0, this is a one pixel line at x = 490 through the full
            // field height.
            g.fillRect (offset+fieldOffset+ fieldwidth/2-linewidth/2, offset+fieldOffset , linewidth, fieldheight);
           
            // draw left goal area
            g.setColor(Color.white);
            // Painted as a white rectangle, then a green one inset by linewidth at the top, bottom
            // and inner side. The white outline is left open on the side lying on the field edge;
            // the left area spans x 70 to 170 and y 240 to 440.
            g.fillRect (offset+fieldOffset             , offset+fieldOffset + fieldheight/2-goalLineHeight/2, goalLineWidth, goalLineHeight);
            g.setColor(fieldColor);
            g.fillRect (offset+fieldOffset             , offset+fieldOffset + fieldheight/2-goalLineHeight/2+linewidth, goalLineWidth-linewidth, goalLineHeight-2*linewidth);
            
            // draw right goal area
            g.setColor(Color.white);
            // Mirror of the left area: the green inset starts linewidth to the right, at 811, so
            // the white line stays on the inner side at x = 810.
            g.fillRect (offset+fieldOffset+fieldwidth- goalLineWidth, offset+fieldOffset + fieldheight/2-goalLineHeight/2, goalLineWidth, goalLineHeight);
            g.setColor(fieldColor);
            g.fillRect (offset+fieldOffset +fieldwidth- goalLineWidth+linewidth, offset+fieldOffset + fieldheight/2-goalLineHeight/2+linewidth, goalLineWidth-linewidth, goalLineHeight-2*linewidth);
            
            // draw corner angles
            // draw up left angle
            Color cornerColor = Color.WHITE;
            // The top left triangle has its tip at the band's corner (50, 50) and meets the top
            // and left field edges cornerSize from the field corner, at (130, 70) and (70, 130).
            int x[]={offset+fieldOffset/2,offset+fieldOffset+cornerSize, offset+fieldOffset};
            int y[]={offset+fieldOffset/2,offset+fieldOffset            , offset+fieldOffset+cornerSize};
            g.setColor(cornerColor);
            g.fillPolygon(x, y, 3);
            g.setColor(linesColor);
            g.drawPolygon(x, y, 3);
            
            // draw up right angle
            x[0]=offset+fieldOffset*2+fieldwidth- fieldOffset/2; x[1]=offset+fieldOffset +            fieldwidth; x[2]=offset+fieldOffset +fieldwidth-cornerSize;
            // The arrays are reused, with all three points overwritten before each draw; the top
            // right triangle is (930, 50), (910, 130), (850, 70).
            y[0]=offset+fieldOffset/2          ; y[1]=offset+fieldOffset            + cornerSize; y[2]=offset+fieldOffset;
            g.setColor(cornerColor);
            g.fillPolygon(x, y, 3);
            g.setColor(linesColor);
            g.drawPolygon(x, y, 3);
            
            // draw down right angle
            x[0]=offset+fieldOffset*2+fieldwidth- fieldOffset/2; x[1]=offset+fieldOffset +fieldwidth-cornerSize; x[2]=offset+fieldOffset +            fieldwidth;
            // Bottom right triangle: (930, 630), (850, 610), (910, 550).
            y[0]=offset+fieldOffset*2+fieldheight-fieldOffset/2; y[1]=offset+fieldOffset +           fieldheight; y[2]=offset+fieldOffset +fieldheight-cornerSize;
            g.setColor(cornerColor);
            g.fillPolygon(x, y, 3);
            g.setColor(linesColor);
            g.drawPolygon(x, y, 3);
            
            // draw dowm left angle
            x[0]=offset+fieldOffset       -fieldOffset/2; x[1]=offset+fieldOffset            ; x[2]=offset+fieldOffset +            cornerSize;
            // Bottom left triangle: (50, 630), (70, 550), (130, 610).
            y[0]=offset+fieldOffset*2+fieldheight-fieldOffset/2; y[1]=offset+fieldOffset +fieldheight-cornerSize; y[2]=offset+fieldOffset +           fieldheight;
            g.setColor(cornerColor);
            g.fillPolygon(x, y, 3);
            g.setColor(linesColor);
            g.drawPolygon(x, y, 3);
            
            // draw dividers between angles
            g.drawLine(offset              , offset               , offset+fieldOffset/2                                  , offset+fieldOffset/2);
          	// Each divider runs from a frame corner, such as (950, 30), to the matching triangle
          	// tip, (930, 50). The sum offset + fieldheight + 2*fieldOffset = 650 is the frame's
          	// bottom edge.
          	g.drawLine(offset+fieldOffset*2+fieldwidth , offset                , offset+fieldOffset*2+fieldwidth-fieldOffset/2, offset+fieldOffset/2);
        	g.drawLine(offset+fieldOffset*2+fieldwidth , offset+fieldheight+fieldOffset*2 , offset+fieldOffset*2+fieldwidth-fieldOffset/2, offset+fieldheight+fieldOffset*2-fieldOffset/2);
        	g.drawLine(offset              , offset+fieldheight+fieldOffset*2 , offset+fieldOffset/2                                  , offset+fieldheight+fieldOffset*2-fieldOffset/2);
            
        	// draw goal
	        Color goalColor = Color.yellow;
	        Color goalColor2 = Color.blue;

	        // draw a barfor left goal , then draw right goal bar
            g.setColor(goalColor);
        	// Outlines are drawn over the green goal fills painted earlier: the left goal covers x
        	// 0 to 70 and y 280 to 400 in yellow, and the right covers x 910 to 980 in blue.
        	g.drawRect(offset +fieldOffset-goalwidth, offset+fieldOffset + fieldheight/2-goalheight/2, goalwidth, goalheight);            
            g.setColor(goalColor2);
        	g.drawRect(offset +fieldOffset+ fieldwidth, offset+fieldOffset + fieldheight/2-goalheight/2, goalwidth, goalheight);

            //draw beacons
        	Color beaconColor = Color.white;
            // Each beacon is centred on a corner triangle tip; the top left one spans 40 to 60,
            // centred at (50, 50). Using framewidth - fieldOffset/2 puts the right beacons at x
            // 930, and frameheight - fieldOffset/2 puts the bottom ones at y 630.
            g.setColor(beaconColor);

            //top left field beacon
            g.fillOval( offset+fieldOffset/2- beaconDiameter/2,  offset+fieldOffset/2- beaconDiameter/2, beaconDiameter, beaconDiameter);             
            g.setColor(linesColor);
            g.drawOval( offset+fieldOffset/2- beaconDiameter/2,  offset+fieldOffset/2- beaconDiameter/2, beaconDiameter, beaconDiameter);             
            
            //top right field beacon
            g.setColor(beaconColor);
            g.fillOval( offset+framewidth- fieldOffset/2- beaconDiameter/2,  offset+fieldOffset/2- beaconDiameter/2, beaconDiameter, beaconDiameter);             
            g.setColor(linesColor);
            g.drawOval( offset+framewidth- fieldOffset/2- beaconDiameter/2,  offset+fieldOffset/2- beaconDiameter/2, beaconDiameter, beaconDiameter);             
            
            //bottom left field beacon
            g.setColor(beaconColor);
            g.fillOval( offset+fieldOffset/2- beaconDiameter/2,  offset+frameheight-fieldOffset/2- beaconDiameter/2, beaconDiameter, beaconDiameter);             
            g.setColor(linesColor);
            g.drawOval( offset+fieldOffset/2- beaconDiameter/2,  offset+frameheight-fieldOffset/2- beaconDiameter/2, beaconDiameter, beaconDiameter);             

            //bottom right field beacon
            g.setColor(beaconColor);
            g.fillOval( offset+framewidth- fieldOffset/2- beaconDiameter/2,  offset+frameheight-fieldOffset/2- beaconDiameter/2, beaconDiameter, beaconDiameter);             
            g.setColor(linesColor);
            g.drawOval( offset+framewidth- fieldOffset/2- beaconDiameter/2,  offset+frameheight-fieldOffset/2- beaconDiameter/2, beaconDiameter, beaconDiameter);             
            // Releases the graphics context; the image keeps what was painted.
            g.dispose();
        }
		
		
		/**
		 * Image x of the field centre, which is the origin of the wall segment coordinates: 30 +
		 * 40 + 420 = 490.
		 */
		public int getSimulationCenterX() {
			return offset+fieldOffset+ fieldwidth/2;
		}

		/**
		 * Image y of the field centre: 30 + 40 + 270 = 340.
		 */
		public int getSimulationCenterY() {
			return offset+fieldOffset + fieldheight/2;
		}

		/**
		 * Returns the image made in the constructor, or whatever setImg stored last; the same
		 * object is returned on each call, so drawing on it changes it for every caller.
		 */
		public BufferedImage getImg() {
			return img;
		}

		/**
		 * Replaces the image with no check, so a null stored here is what getImg then returns.
		 */
		public void setImg(BufferedImage img) {
			this.img = img;
		}

		public int getBeaconDiameter() {
			return beaconDiameter;
		}

		public int getCenterDiameter() {
			return centerDiameter;
		}

		public int getCornerSize() {
			return cornerSize;
		}

		public int getFieldheight() {
			return fieldheight;
		}

		public int getFieldOffset() {
			return fieldOffset;
		}

		public int getFieldwidth() {
			return fieldwidth;
		}

		public int getGoalheight() {
			return goalheight;
		}

		public int getGoalLineHeight() {
			return goalLineHeight;
		}

		public int getGoalLineWidth() {
			return goalLineWidth;
		}

		public int getGoalwidth() {
			return goalwidth;
		}

		public int getLinewidth() {
			return linewidth;
		}

		public int getMidframeWidth() {
			return midframeWidth;
		}

		public int getFrameheight() {
			return frameheight;
		}

		public int getFramewidth() {
			return framewidth;
		}

		/**
		 * Image height of 700, which is larger than the 620 frame height.
		 */
		public int getWorldHeight() {
			return robotWorldHeight;
		}

		public int getWorldWidth() {
			return robotWorldWidth;
		}

		public double getScale() {
			return scale;
		}

}

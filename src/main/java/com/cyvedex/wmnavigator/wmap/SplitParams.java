/*
 * Derives the grid used to split a visible area: the cell width and height, half-counts of columns
 * and rows, and an origin cell at the view centre. RegionSplitter.runSplit walks depths up to
 * max(columns, rows) in four directions, so each quadrant holds rows by columns cells.
 */
package com.cyvedex.wmnavigator.wmap;

public final class SplitParams {

        int columns;
	    int rows;
		final RegionSplitter owner;
        public  double cellWidth;
        public  double cellHeight;
        public  SplitCell originCell;
        private double boxWidth;
        private double boxHeight;
        private double ratio;

	    public SplitParams(RegionSplitter owner, geometry.BoundingBox visibleBounds) {
		
		this.owner = owner;
		
		this.cellWidth	= 0.0;
		this.cellHeight = 0.0;
		this.originCell = null;
		this.boxWidth	= 0.0;
		this.boxHeight	= 0.0;
		this.ratio      = 2;
	    this.columns = 0;
	    this.rows = 0;
        
        this.boxWidth = GeoUtils.RegionMath.width(visibleBounds);
        this.boxHeight = GeoUtils.RegionMath.height(visibleBounds);
        
        double nodeScale  = ratio;
        // For example, with ratio 2, width 10 and height 5, this branch gives cellWidth 5 and
        // makeEven(1.0) = 2. That makes cellHeight 2.5, columns 1 and rows 1.
        if(boxWidth > boxHeight)
        {
        	cellWidth       = this.boxWidth / nodeScale;
        	cellHeight      = this.boxHeight / makeEven(nodeScale*(this.boxHeight / this.boxWidth));
            columns         = ((int)nodeScale)/2;
            rows            = makeEven(nodeScale*(this.boxHeight / this.boxWidth))/2;
        }
        else
        {
        	cellHeight      = boxHeight / nodeScale;
        	cellWidth       = boxWidth / makeEven(nodeScale*(boxWidth / boxHeight));
            rows            = ((int)nodeScale)/2;
            columns         = makeEven(nodeScale*(boxWidth / boxHeight))/2;
        }

		// The centre comes from the owner's current region rather than visibleBounds, so
		// currentRegion must be set before construction.
		geometry.GeoPoint2 center = GeoUtils.RegionMath.centerOf(this.owner.currentRegion.sharedView.bounds);
		
		originCell  = new SplitCell(this, center);
	}	
	
	// Rounds up and returns the next even number
	private static int makeEven(double val)
	{
         // Math.round(val + 0.5) turns 1.0 into 2 and 1.2 into 2. Any odd result is then raised by
         // one, so 3 becomes 4.
         int v = (int)Math.round(val+0.5);
         return (v/2.0F == Math.round(v/2)) ? v : v+1;
    }
	
	public final int getCellCount() 
	{
		// Multiplies by four because each of the four quadrants holds rows by columns cells. The
		// 10 by 5 example gives 4.
		return (rows * 4) * (columns);
	}
}

package com.cyletix.utils;

import com.cyletix.utils.Utility.ColorName;

/**
 * Holds the colors used in the games
 *
 */
public class Color 
{
	/**
	 * Shared, mutable instances. reset() copies WHITE, so changing WHITE through its setters
	 * changes every later reset.
	 */
	public static final Color WHITE = new Color(255, 255, 255, 255, ColorName.WHITE); 
	public static final Color BLACK = new Color(0, 0, 0, 255, ColorName.BLACK);
	public static final Color YELLOW = new Color(249, 195, 43, 255, ColorName.YELLOW);
	public static final Color RED = new Color(230, 57, 35, 255, ColorName.RED);
	public static final Color BLUE = new Color(65, 103, 176, 255, ColorName.BLUE);
	public static final Color GREEN = new Color(21, 175, 135, 255, ColorName.GREEN);
	public static final Color VIOLET = new Color(160, 54, 216, 255, ColorName.VIOLET);
	public static final Color ORANGE = new Color(247, 150, 29, 255, ColorName.ORANGE);
	public static final Color GRAY = new Color(128, 128, 128, 255, ColorName.GRAY);
	public static final Color TRANSPARENT = new Color(0, 0, 0, 0, ColorName.TRANSPARENT);
	
	/**
	 * Stays null for the three- and four-argument constructors. toString and descriptionOfColors
	 * need it set.
	 */
	private ColorName _Name;
	private int _Red;
	private int _Green;
	private int _Blue;
	private int _Alpha;
	
	
	public int getRed() 
	{
		return _Red;
	}
	 
	public void setRed(int pRed) 
	{
		this._Red = pRed;
	}
	 
	public int getGreen() 
	{
		return _Green;
	}
 
	public void setGreen(int pGreen)
	{
		this._Green = pGreen;
	}
 
	public int getBlue() 
	{
		return _Blue;
	}
 
	public void setBlue(int pBlue)
	{
		this._Blue = pBlue;
	}
 
	public int getAlpha() 
	{
		return _Alpha;
	}
 
	public void setAlpha(int pAlpha)
	{
		this._Alpha = pAlpha;
	}
 
	public ColorName getName() 
	{
		return _Name;
	}
 
	public void setName(ColorName pName)
	{
		this._Name = pName;
	}
	
	 /**
	 * Constructor
	 * 
	 * @param pColor (Color) to desired to create a new Color with this values
	 */
	public Color(Color pColor)
	{
		set(pColor);
	}
	
	/**
	 * Constructor of the colors, with an alpha of 1
	 * 
	 * @param pRed (int) to desired print
	 * @param pGreen (int) to desired print 
	 * @param pBlue (int) to desired print 
	 */
	public Color(int pRed, int pGreen, int pBlue) 
	{
		// Alpha uses the same 0 to 255 scale as the channels; getTheColor turns this 1 into 1/255,
		// about 0.004.
		this(pRed, pGreen, pBlue, 1);
	}
	
	/** 
	 * Constructor 
	 *
	 * @param pRed (int) Red to set
	 * @param pGreen (int) Green to set
	 * @param pBlue (int) Blue to set
	 * @param pAlpha (int) Alpha to set 
	 */
	public Color (int pRed, int pGreen, int pBlue, int pAlpha)
	{
		set(pRed, pGreen, pBlue, pAlpha);
	}
	
	/**
	 * Constructor
	 * @param pRed (int) Red to set
	 * @param pGreen (int) Green to set
	 * @param pBlue (int) Blue to set
	 * @param pAlpha (int) Alpha to set 
	 * @param pName (ColorName) of the color
	 */
	public Color(int pRed, int pGreen, int pBlue, int pAlpha, ColorName pName)
	{	
		set(pRed, pGreen, pBlue, pAlpha, pName);
	}
	
	
	/**
	 * set a new (Red, Green, Blue)
	 * @param pRed (int) to set
	 * @param pGreen (int) to set
	 * @param pBlue (int) to set
	 */
	public final void set(int pRed, int pGreen, int pBlue)
	{
		// Alpha and name keep their previous values.
		_Red = pRed;
	    _Green = pGreen;
	    _Blue = pBlue;
	}	
	
	/**
	 * set a new (Red, Green, Blue, Alpha)
	 * @param pRed (int) to set
	 * @param pGreen (int) to set
	 * @param pBlue (int) to set
	 * @param pAlpha (int) to set
	 */
	public final void set(int pRed, int pGreen, int pBlue, int pAlpha)
	{
		// Name is left as before, so it may no longer match the new channels.
		_Red = pRed;
	    _Green = pGreen;
	    _Blue = pBlue;
	    _Alpha = pAlpha;
	}	
	
	/**
	 * set a new (Red, Green, Blue, Alpha, Name)
	 * @param pRed (int) to set
	 * @param pGreen (int) to set
	 * @param pBlue (int) to set
	 * @param pAlpha (int) to set 
	 * @param pName (ColorName) to set 
	 */
	public final void set(int pRed, int pGreen, int pBlue, int pAlpha, ColorName pName)
	{
		_Red = pRed;
	    _Green = pGreen;
	    _Blue = pBlue;
	    _Alpha = pAlpha;
	    _Name = pName;
	}	
	
	/**
	 * set a new (Red, Green, Blue, Alpha, Name)
	 * @param pColor (Color) to set
	 */
	public final void set(Color pColor)
	{
		_Red = pColor._Red;
	    _Green = pColor._Green;
	    _Blue = pColor._Blue;
	    _Alpha = pColor._Alpha;
	    _Name = pColor._Name;
	}
	
	/**
	 * reset values to the color to White
	 */
	public final void reset()
	{
		set(WHITE);
	}
	 
	@Override
	public String toString() {
		return "" +_Name.Name();
	}


	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + _Alpha;
		result = prime * result + _Blue;
		result = prime * result + _Green;
		result = prime * result + _Red;
		return result;
	}


	/**
	 * Equality compares only the four channels; two colors with different names but the same
	 * channels are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Color other = (Color) obj;
		if (_Alpha != other._Alpha)
			return false;
		if (_Blue != other._Blue)
			return false;
		if (_Green != other._Green)
			return false;
		if (_Red != other._Red)
			return false;
		return true;
	}
	
	public String descriptionOfColors()
	{
		return "[Red: " +_Red+ ", Green: " +_Green+ ", Blue: " +_Blue+ ", Alpha: " +_Alpha+ ", Name: " +_Name.Name()+ "]";
	}
	 
    /**
     * Overload used only when the static type is Color. A null argument throws
     * NullPointerException.
     */
    public boolean equals(Color pColor) 
    {    	
        return _Alpha == pColor._Alpha && _Blue == pColor._Blue && _Green == pColor._Green && _Red == pColor._Red;
    }
      
    /**
     * Maps the 0 to 255 channels to the engine's 0 to 1 floats, for example YELLOW red 249 becomes
     * 249/255, about 0.976. Values are not clamped.
     */
    public static org.andengine.util.adt.color.Color getTheColor(Color pColor) 
    {
		float lRed = pColor.getRed() / 255f;
		float lBlue = pColor.getBlue() / 255f;
		float lGreen = pColor.getGreen() / 255f;
		float lAlpha = pColor.getAlpha() / 255f;
		
		// The engine constructor takes red, green, blue, alpha in that order, not the order the
		// locals were computed.
		org.andengine.util.adt.color.Color lColor = new org.andengine.util.adt.color.Color(lRed, lGreen, lBlue, lAlpha);
		
		return lColor;
	}
 
}

package com.cyletix.utils;

public class Size 
{
	private float _Width;
	private float _Height;
	
	
	public float getWidth() {
		return _Width;
	}
 
	public void setWidth(float pWidth)  
	{
		_Width = pWidth;
	}
 
	public float getHeight() 
	{
		return _Height;
	}
 
	public void setHeight(float pHeight) 
	{
		this._Height = pHeight;
	}
 
	/**
	 * basic constructor to set a initial size 0
	 */
	public Size()
	{
		_Width = 0.0f;
	    _Height = 0.0f; 
	}
	
	/**
	 * set a new width and height
	 * @param pWidth (float) to set
	 * @param pHeight (float) to set
	 */
	public Size(float pWidth, float pHeight)
	{
		_Width = pWidth;
	    _Height = pHeight; 
	}


	/**
	 * Bit patterns match equals, so hash and equality stay consistent for special float values.
	 */
	@Override
	public int hashCode() {
		int result = 1;
		result = 31 * result + Float.floatToIntBits(_Height);
		result = 31 * result + Float.floatToIntBits(_Width);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Size other = (Size) obj;
		// Bitwise comparison: 0.0f and -0.0f differ, while NaN equals NaN.
		if (Float.floatToIntBits(_Height) != Float.floatToIntBits(other._Height))
			return false;
		if (Float.floatToIntBits(_Width) != Float.floatToIntBits(other._Width))
			return false;
		return true;
	}
}

/*
 * Holds one vocabulary entry: its identity (id, name, level, type, category), a phrase, a
 * selection probability, and image and sound paths with four image scale rates. Overloaded set
 * methods chain into one another, narrowest first, so the wider overloads only fill in their extra
 * fields after the narrower call. Equality and hashing look only at id, name, category, level and
 * type, so media, phrase and probability never affect identity.
 */
package com.cyletix.domain;

import com.cyletix.utils.Size;
import com.cyletix.utils.Utility;
import com.cyletix.utils.Utility.Level;
import com.cyletix.utils.Utility.WordCategory;
import com.cyletix.utils.Utility.WordType;

public class Word 
{
	private String _Id; 
	private String _Name;
	private Level _Level;
	private WordType _Type = WordType.COMMON;
	/**
	 * Default matches the default _Type, so a word built without an explicit probability still
	 * gets the COMMON type's value.
	 */
	private float _Probability = WordType.COMMON.Probability();
	private WordCategory _Category;
	private String _Phrase;
	private String _ImagePath;
	/**
	 * Starts at 0 by 0 through the Size no-argument constructor; overloads that take a Size
	 * replace this reference rather than copying values into it.
	 */
	private Size _Size = new Size();
	/**
	 * These four rates keep their Utility defaults unless the fifteen-argument set or a setter
	 * changes them.
	 */
	private float _Small = Utility.IMAGE_SMALL_RATE;
	private float _Medium = Utility.IMAGE_MEDIUM_RATE;
	private float _Large = Utility.IMAGE_LARGE_RATE;
	private float _ExtraLarge = Utility.IMAGE_EXTRALARGE_RATE;
	private String _SoundWordPath;
	private String _SoundPhrasePath;
	
	public Word(Word pWord)
	{
		set(pWord);
	}

	public Word(String pId, String pName, Level pLevel, WordType pType, WordCategory pCategory)
	{
		set(pId, pName, pLevel, pType, pCategory);
	}
	
	public Word(String pId, String pName, Level pLevel, WordType pType, WordCategory pCategory, String pPhrase, Size pSize)
	{
		set(pId, pName, pLevel, pType, pCategory, pPhrase, pSize);
	}
	
	public Word(String pId, String pName, String pPhrase, Level pLevel, WordType pType, float pProbability, WordCategory pCategory)
	{
		set(pId, pName, pPhrase, pLevel, pType, pProbability, pCategory);
	}
	
	public Word(String pId, String pName, String pPhrase, Level pLevel, WordType pType, float pProbability, WordCategory pCategory, String pImagePath, Size pSize, float pSmall, float pMedium, float pLarge, float pExtraLarge, String pSoundWordPath, String pSoundPhrasePath)
	{
		set(pId, pName, pPhrase, pLevel, pType, pProbability, pCategory, pImagePath, pSize, pSmall, pMedium, pLarge, pExtraLarge, pSoundWordPath, pSoundPhrasePath);
	}

	/**
	 * Copies all fifteen fields, but _Size is shared by reference, so later setWidth or setHeight
	 * calls on one word's Size are seen by the other.
	 */
	public final void set(Word pWord)
	{
		_Id = pWord._Id;
		_Name = pWord._Name;
		_Phrase = pWord._Phrase;
		_Level = pWord._Level;
		_Type = pWord._Type;
		_Probability = pWord._Probability;
		_Category = pWord._Category;
		_ImagePath = pWord._ImagePath;
		_Size = pWord._Size;
		_Small = pWord._Small;
		_Medium = pWord._Medium;
		_Large = pWord._Large;
		_ExtraLarge = pWord._ExtraLarge;
		_SoundWordPath = pWord._SoundWordPath;
		_SoundPhrasePath = pWord._SoundPhrasePath;
	}
	
	/**
	 * Probability is always recomputed from the type here, so a null pType throws
	 * NullPointerException before the category is stored.
	 */
	public final void set(String pId, String pName, Level pLevel, WordType pType, WordCategory pCategory)
	{
		_Id = pId;
		_Name = pName;
		_Level = pLevel;
		_Type = pType;
		_Probability = pType.Probability();
		_Category = pCategory;
	}
	
	/**
	 * Fields this overload does not name (image path, sound paths, rates) keep whatever they held
	 * before, which is their defaults when called from a constructor.
	 */
	public final void set(String pId, String pName, Level pLevel, WordType pType, WordCategory pCategory, String pPhrase, Size pSize)
	{
		set(pId, pName, pLevel, pType, pCategory);
		_Phrase = pPhrase;
		_Size = pSize;
	}
	
	/**
	 * The explicit probability must be assigned after the chained set, which overwrites
	 * _Probability with the type's value; swapping the order would discard pProbability.
	 */
	public final void set(String pId, String pName, String pPhrase, Level pLevel, WordType pType, float pProbability, WordCategory pCategory)
	{
		set(pId, pName, pLevel, pType, pCategory);
		_Phrase = pPhrase;
		_Probability = pProbability;
	}	 
	/**
	 * Goes through the seven-argument set, so the type-derived probability is replaced by
	 * pProbability before the media fields are filled.
	 */
	public final void set(String pId, String pName, String pPhrase, Level pLevel, WordType pType, float pProbability, WordCategory pCategory, String pImagePath, Size pSize, float pSmall, float pMedium, float pLarge, float pExtraLarge, String pSoundWordPath, String pSoundPhrasePath)
	{
		set(pId, pName, pPhrase, pLevel, pType, pProbability, pCategory);
		_ImagePath = pImagePath;
		_Size = pSize;
		_Small = pSmall;
		_Medium = pMedium;
		_Large = pLarge;
		_ExtraLarge = pExtraLarge;
		_SoundWordPath = pSoundWordPath;
		_SoundPhrasePath = pSoundPhrasePath;
	}
	
	
	public String getId()
	{
		return _Id;
	}
	 
	public String getName()
	{
		return _Name;
	}
	
	public Level getLevel()
	{
		return _Level;
	}
	
	public WordType getType()
	{
		return _Type;
	}
	
	public WordCategory getCategory() {
		return _Category;
	}
	
	public String getPhrase() {
		return _Phrase;
	}
	
	public void setPhrase(String pPhrase) 
	{
		_Phrase = pPhrase;
	}
	
	public float getProbability() {
		return _Probability;
	}
 
	public void setProbability(float pProbability) {
		this._Probability = pProbability;
	}
	
	public String getImagePath() {
		return _ImagePath;
	}


	public void setImagePath(String pImagePath) {
		this._ImagePath = pImagePath;
	}

	/**
	 * Returns the stored Size itself, so changes made through it alter this word directly.
	 */
	public Size getSize() {
		return _Size;
	}

	
	public void setSize(Size pSize) {
		this._Size = pSize;
	}


	public float getSmall() {
		return _Small;
	}


	public void setSmall(float pSmall) {
		this._Small = pSmall;
	}


	public float getMedium() {
		return _Medium;
	}


	public void setMedium(float pMedium) {
		this._Medium = pMedium;
	}


	public float getLarge() {
		return _Large;
	}


	public void setLarge(float pLarge) {
		this._Large = pLarge;
	}


	public float getExtraLarge() {
		return _ExtraLarge;
	}


	public void setExtraLarge(float pExtraLarge) {
		this._ExtraLarge = pExtraLarge;
	}


	public String getSoundWordPath() {
		return _SoundWordPath;
	}


	public void setSoundWordPath(String pSoundWordPath) {
		this._SoundWordPath = pSoundWordPath;
	}


	public String getSoundPhrasePath() {
		return _SoundPhrasePath;
	}


	public void setSoundPhrasePath(String pSoundPhrasePath) {
		this._SoundPhrasePath = pSoundPhrasePath;
	}


	@Override
	public String toString() {
		// Only id and name appear, for example "[w1: cat]"; two words with the same id and name
		// print alike even if their type differs.
		return "[" + _Id + ": " + _Name + "]";
	}


	@Override
	public int hashCode() {
		// Folds the same five fields that equals compares, each step computing 31 times the
		// running value plus that field's hash, with null adding 0; equal words therefore always
		// hash alike.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_Id == null) ? 0 : _Id.hashCode());
		result = prime * result + ((_Name == null) ? 0 : _Name.hashCode());
		result = prime * result + ((_Category == null) ? 0 : _Category.hashCode());
		result = prime * result + ((_Level == null) ? 0 : _Level.hashCode());
		result = prime * result + ((_Type != null) ? _Type.hashCode() : 0);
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
		Word other = (Word) obj;
		if (_Id == null) {
			if (other._Id != null)
				return false;
		} else if (!_Id.equals(other._Id))
			return false;
		if (_Name == null) {
			if (other._Name != null)
				return false;
		} else if (!_Name.equals(other._Name))
			return false;
		// Category, level and type are compared by reference identity, not through equals.
		if (_Category != other._Category)
			return false;
		if (_Level != other._Level)
			return false;
		if (_Type != other._Type)
			return false;
		return true;
	}
	
	/**
	 * Overload picked at compile time when the argument's static type is Word; unlike
	 * equals(Object), a null pWord throws NullPointerException instead of returning false.
	 */
	public boolean equals(Word pWord) {    	
        return (_Id == null ? pWord._Id == null : _Id.equals(pWord._Id)) &&
        	(_Name == null ? pWord._Name == null : _Name.equals(pWord._Name)) &&
        	_Category == pWord._Category && _Level == pWord._Level && _Type == pWord._Type;
    }
	
}

/*
 * Represents one round of play that ties a word, a game mode, a game and a gamer together with an
 * identity and a creation stamp. The two short constructors create a fresh random UUID identity
 * and capture the current date, day and time through createInitialFields before attaching the four
 * composed references. The long constructor takes all of those values as given and generates
 * nothing. Equality and hashing rest on the ID string alone, so the composed references and the
 * duration never affect whether two plays are equal.
 */
package com.cyletix.domain;

import com.cyletix.utils.Utility;

import java.util.Date;
import java.util.UUID;

/**
 * Defines actual GamePlay when a Gamer plays the Game.
 */
public class Play
{
    /**
     * Copy constructor: the copy gets its own new ID and creation stamp and shares the source's
     * four composed references. Duration is not copied and stays 0.
     */
    public Play(Play pPlay)
    {
        this.createInitialFields();
        this.set(pPlay);
    }
    public Play(Word pWord, Utility.GameMode pGameMode, Game pGame, Gamer pGamer)
    {
        this.createInitialFields();
        this.set(pWord, pGameMode, pGame, pGamer);
    }
    /**
     * Rebuilds a play from stored values. Unlike the other constructors it skips
     * createInitialFields, so the ID, version, variant and dates are exactly what the caller
     * passes, null included.
     */
    public Play(
    		String pID, 
    		int pIDVersion, 
    		int pIDVariant, 
    		Date pCreateDate, 
    		String pCreateDay,
    		String pCreateTime,
    		Word pWord, 
    		Utility.GameMode pGameMode, 
    		Game pGame, 
    		Gamer pGamer,
    		int pDurationInSeconds
    		)
    {
    	_ID = pID;
    	_IDVersion = pIDVersion;
    	_IDVariant = pIDVariant;
    	_CreateDate = pCreateDate;
    	_CreateDay = pCreateDay;
    	_CreateTime = pCreateTime;
    	this.set(pWord, pGameMode, pGame, pGamer);
    	_DurationInSeconds = pDurationInSeconds;
    }
    
    // Composed Object
    public final void set(Play pPlay)
    {
        // Only the four composed references are copied. The ID, creation stamp and duration of
        // this play are left unchanged.
        this._Word = pPlay._Word;
        this._GameMode = pPlay._GameMode;
        this._Game = pPlay._Game;
        this._Gamer = pPlay._Gamer;
    }
    public final void set(Word pWord, Utility.GameMode pGameMode, Game pGame, Gamer pGamer)
    {
        this._Word = pWord;
        this._GameMode = pGameMode;
        this._Game = pGame;
        this._Gamer = pGamer;
    }
    public Word getWord()
    { 
        return this._Word; 
    }
    public void setWord(Word pWord)
    { 
        this._Word = pWord; 
    }
    public Utility.GameMode getGameMode()
    {
        return this._GameMode;
    }
    public void setGameMode(Utility.GameMode pGameMode)
    {
        this._GameMode = pGameMode;
    }
    public Game getGame()
    { 
        return this._Game; 
    }
    public void setGame(Game pGame)
    { 
        this._Game = pGame; 
    }
    public Gamer getGamer() 
    { 
        return this._Gamer; 
    }
    public void setGamer(Gamer pGamer)
    { 
        this._Gamer = pGamer; 
    }
   
    // Primitive Field
    public void setDurationInSeconds(int pDuration)
    {
    	this._DurationInSeconds = pDuration;
    }

    // Simple Get Only Fields
    public String getID()
    {
    	return(_ID);
    }
    public int getIDVersion()
    {
    	return(_IDVersion);
    }
    public int getIDVariant()
    {
    	return(_IDVariant);
    }
    public Date getCreateDate()
    {
    	return(_CreateDate);
    }
    public String getCreateDay()
    {
    	return(_CreateDay);
    }
    public String getCreateTime()
    {
    	return(_CreateTime);
    }
    public int getDurationInSeconds()
    {
    	return(_DurationInSeconds);
    }
    
    // Overrides
    @Override
    protected void finalize() throws Throwable
    {
        super.finalize();
    }
    @Override
    public int hashCode() 
    {
        // A null ID hashes to 31, otherwise the result is 31 plus the ID's hash. This keeps
        // hashCode consistent with equals, which also compares only _ID.
        final int lPrime = 31; 
        return lPrime + ((_ID == null) ? 0 : _ID.hashCode()); 
    }
    @Override
    public boolean equals(Object obj) 
    {
        // Two plays are equal when they are of the same class and their IDs match, which includes
        // both IDs being null. An instance of a subclass never equals a plain Play because of the
        // getClass comparison.
        boolean lResult = true;
        if (this == obj) 
        {
            lResult = true; 
        }
        else if (obj == null) 
        {
            lResult = false; 
        }
        else if (getClass() != obj.getClass()) 
        {
            lResult = false; 
        }
        else
        {
            Play lOther = (Play) obj;
            if (_ID == null)
            {
            	if (lOther._ID != null) 
            	{
            		lResult = false; 
            	}
            }
            else if (!_ID.equals(lOther._ID))
            {
            	lResult = false;
            }
        }
        return lResult;
    }
    @Override
    public String toString()
    {
    	// Calls toString or Name on each composed field with no null checks, so all four must be
    	// set before printing.
    	return new StringBuilder()
			.append("[Word: ").append(this._Word.toString())
			.append(", Game: ").append(this._Game.toString())
			.append(", GameMode: ").append(this._GameMode.Name())
			.append(", Gamer: ").append(this._Gamer.toString())
			.append("]")
			.toString();
    }

    // Privates
    private Game _Game;
    private Utility.GameMode _GameMode;
    private Gamer _Gamer;
    private Word _Word;
    private String _ID;
    private int _IDVersion;
    private int _IDVariant;
    private Date _CreateDate;
    private String _CreateDay;
    private String _CreateTime;
    private int _DurationInSeconds;
 
    private void createInitialFields()
    {
		// randomUUID yields a version 4, variant 2 UUID, so plays built this way record those two
		// numbers. The day and time strings are derived from the same Date object, so they agree
		// with _CreateDate.
		UUID lUUID = UUID.randomUUID();
    	this._IDVariant = lUUID.variant();
    	this._IDVersion = lUUID.version(); 
		this._ID = lUUID.toString();
		this._CreateDate = new Date();
		this._CreateDay = Utility.toDay(this._CreateDate);
	    this._CreateTime = Utility.toTime(this._CreateDate);
    }
}

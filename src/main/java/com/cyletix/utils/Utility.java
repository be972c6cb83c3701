/*
 * Static helpers and lookup enums: text wrapping at spaces, resource paths built from a Level and
 * a WordCategory, elapsed-time rounding, and date formatting and parsing, with toDate and fromTime
 * working in a fixed GMT-03:00 offset. Each enum pairs constants with an English ID and/or a
 * Spanish display name, and most offer static lookups from an int order or a case-insensitive
 * English or Spanish name. Those lookups return null when nothing matches, except WordType, which
 * falls back to COMMON. Passing null to any name lookup throws NullPointerException from
 * toUpperCase.
 */
package com.cyletix.utils;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public final class Utility 
{
	/**
	 * These rate fields are public and not final, so any code can reassign them at run time and
	 * every later reader sees the new value.
	 */
	public static float IMAGE_SMALL_RATE = 0.2f;
	public static float IMAGE_MEDIUM_RATE = 0.5f;
	public static float IMAGE_LARGE_RATE = 1.0f;
	public static float IMAGE_EXTRALARGE_RATE = 1.2f;
	
	/**
	 * Once the character count reaches a multiple of numberOfCharacters, creates a new line at the next space
	 * @param mString the string that will has been inserted new line chars
	 * @param numberOfCharacters the count of characters after which the next space becomes a new line
	 * @return mString formated new line chars
	 */
	public static String insertNewLineCharacter(String mString, int numberOfCharacters)
    {
    	// countReached marks that the running count is on a multiple of numberOfCharacters;
    	// comesNewLine marks that a break is pending until the next space. The pending flag lets a
    	// break carry over a boundary that falls on a non-space character.
    	boolean countReached = false;
    	boolean comesNewLine = false;
    	// The first character is copied before the loop and counted as index 1. An empty mString
    	// throws StringIndexOutOfBoundsException here.
    	String result = "" + mString.charAt(0);
    	
    	//The index is used for to find the next space
    	//, after of the character count, for to set a new line
    	int index = 1;
    	
    	// With numberOfCharacters of 0 the modulo below throws ArithmeticException once the string
    	// has a second character; with 1 every space breaks the line.
    	for (int i = 1; i < mString.length(); i++)
    	{
    		index++;
    		char currentChar = mString.charAt(i);    		
    		result += currentChar;

    		//If comesNewLine and countReached are true, the next white space is find
    		//   then would get a new line character
			if (!comesNewLine || !countReached)
			{
				//Reached the character count
				if (index % numberOfCharacters == 0)
					countReached = true;
				else
					countReached = false;
				
				//Illustrate that now the character count has been reached
				if (countReached)
					comesNewLine = true;
			}    			

			//Find space
			if (countReached && currentChar == ' ')
			{
				// The newline goes after the space, so the space stays at the end of the line.
				result += "\n";	//Feed the character
				comesNewLine = false;	//is not longer, then go search the whitespace				
				// The count restarts so that the next character counts as 1 on the new line.
				// Example with n=3, "abc de": the count reaches 3 on 'c', the break waits, and the
				// space at count 4 receives it, giving "abc \nde".
				index = 0;
			}
    	}//for i
    	// Example with n=3, "ab cd ef": both spaces fall on a count of 3, giving "ab \ncd \nef".
    	return result;
    }

	/**
	 * Appends one level folder and then one category folder, each ending in '/', to pPath, so
	 * pPath should already end with a separator. For example, "words/" with TWO and ANIMALS gives
	 * "words/levelTwo/animals/". ZERO adds no level folder, and INITIAL and DAYS add no category
	 * folder.
	 */
	public static String setPathWords(String pPath, Level pLevel, WordCategory pCategory)
	{
		// A null pLevel or pCategory throws NullPointerException at its equals call.
		String lReturn = pPath;
		if (pLevel.equals(Level.ONE))
			lReturn += "levelOne/";
		else if (pLevel.equals(Level.TWO))
			lReturn += "levelTwo/";
		else if (pLevel.equals(Level.THREE))
			lReturn += "levelThree/";
		else if (pLevel.equals(Level.FOUR))
			lReturn += "levelFour/";

		if (pCategory.equals(WordCategory.ANIMALS))
			lReturn += "animals/";
		else if (pCategory.equals(WordCategory.CITY))
			lReturn += "city/";
		else if (pCategory.equals(WordCategory.FOODS))
			lReturn += "food/";
		else if (pCategory.equals(WordCategory.FRUITS_VEGETABLES))
			lReturn += "vegetables/";
		else if (pCategory.equals(WordCategory.HOUSE))
			lReturn += "house/";
		else if (pCategory.equals(WordCategory.HUMAN_BODY))
			lReturn += "body/";

		return lReturn;
	}

	/**
	 * Negative differences are not rounded away from zero. For -2500 ms, the cast gives -2 and
	 * -2.5 % 1 is -0.5, so no unit is added and the result is -2.
	 */
	public static int getElapsedTime(long pStartTime, long pEndTime)
	{
		int lRet;
        
        // The result is in whole seconds, a started second counting as one, e.g. 2500 ms gives 3.
        float lSeconds = (float)(pEndTime - pStartTime) / 1000;
		
        // The long difference is converted to float before dividing. Beyond 2^24 ms it is already
        // rounded, so the seconds can be off by the float's precision.
        lRet = (int)(lSeconds);

        //Si hay segundos en uso, agrega una unidad mas al total
        if (lSeconds % 1 > 0)
            lRet++;

		return lRet;
	}
	
	/**
	 * Returns the current local date and time as yyyy-MM-dd_HH.mm.ss in the default time zone. The
	 * calendar round trip yields the same instant as System.currentTimeMillis.
	 */
	public static String nowDate()
	{
		long lNow = System.currentTimeMillis();
		GregorianCalendar lNowCalendar = new GregorianCalendar();
		lNowCalendar.setTimeInMillis(lNow);
		Date lNowDate = lNowCalendar.getTime();
		
		// Only the time's colons become dots; the date's hyphens and the joining underscore stay.
		return (toDay(lNowDate) + "_" + toTime(lNowDate)).replace(':', '.');
	}

	/**
	 * %tF gives the ISO date yyyy-MM-dd in the default time zone.
	 */
	public static String toDay(Date pDate)
	{
		String lDate = String.format("%tF", pDate);
		return lDate;
	}
	/**
	 * %tT gives the 24-hour time HH:mm:ss in the default time zone.
	 */
	public static String toTime(Date pDate) 
	{
		String lDate = String.format("%tT", pDate);
		return lDate;
	}
	/**
	 * %ts gives whole seconds since the epoch, the form that fromTime parses back. The round trip
	 * drops milliseconds.
	 */
	public static String toSeconds(Date pDate) 
	{
		String lDate = String.format("%ts", pDate);
		return lDate;
	}

	/**
	 * pYear counts from 1900 and pMonth is zero-based as in Calendar, so 0 is January. The fields
	 * are read as GMT-03:00 wall time. The calendar is lenient, so out-of-range values roll over;
	 * a pMonth of 12 becomes January of the following year.
	 */
	public static Date toDate(int pYear, int pMonth, int pDay, int pHour, int pMinute, int pSecond)
	{
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT-03:00"));
		// set leaves MILLISECOND as it was at construction, so the returned Date carries the
		// current moment's milliseconds.
		cal.set(pYear + 1900, pMonth, pDay, pHour, pMinute, pSecond);

		Date lDate = cal.getTime();
		return lDate;
	}

	/**
	 * The GMT-03:00 zone does not change the instant, because the Date is built from epoch
	 * milliseconds alone.
	 */
	public static Date fromTime(String pSeconds) 
	{
		//De segundos pasa a milisegundos
		//Así que lo pasa a entero y lo multiplica por mil
		Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("GMT-03:00"));
		// A non-numeric or empty string throws NumberFormatException. A value above Long.MAX_VALUE
		// / 1000 overflows silently in the multiplication.
		long lMilliseconds = Long.parseLong(pSeconds) * 1000;
		cal.setTimeInMillis(lMilliseconds);

		Date lDate = cal.getTime();
		return lDate;
	}

	/**
	 * Las dificultades para los niveles
	 * @see GameDifficulty#INITIAL 
	 * @see GameDifficulty#EASY
	 * @see GameDifficulty#NORMAL
	 * @see GameDifficulty#HARD
	 * @see GameDifficulty#VERYHARD
	 */
	public static enum GameDifficulty implements Comparable<GameDifficulty>
	{
		/**
		 * The int rank matches declaration order from 0 to 5, and getGameDifficulty relies on
		 * those numbers.
		 */
		INITIAL(0, "Initial", "Inicial"),
		EASY(1, "Easy", "Fácil"),
		NORMAL(2, "Normal", "Normal"),
		HARD(3, "Hard", "Difícil"),
		VERYHARD(4, "VeryHard", "Muy Difícil"),
		IMPOSSIBLE(5, "Impossible", "Imposible");

		/**
		 * _Difficulty is the numeric rank, _ID the English identifier and _Name the Spanish
		 * display text used by toString.
		 */
		private final int _Difficulty;
		private final String _ID;
		private final String _Name;

		GameDifficulty(int pDifficulty, String pID, String pName)
		{
			_Difficulty = pDifficulty;
			_ID = pID;
			_Name = pName;
		}

		public int Difficulty() { return _Difficulty; }
		public String ID() { return _ID; }
		public String Name() { return _Name; }

		/**
		 * Produces, for example, "Dificultad Muy Difícil".
		 */
		@Override
		public String toString() { return "Dificultad " + _Name; }

		/**
		 * Covers orders 0 to 5; any other int yields null.
		 */
		public static GameDifficulty getGameDifficulty(int pOrder)
		{
			GameDifficulty lGameDifficulty = null;
			switch (pOrder)
			{
				case 0:
					lGameDifficulty = GameDifficulty.INITIAL;
					break;
				case 1:
					lGameDifficulty = GameDifficulty.EASY;
					break;
				case 2:
					lGameDifficulty = GameDifficulty.NORMAL;
					break;
				case 3:
					lGameDifficulty = GameDifficulty.HARD;
					break;
				case 4:
					lGameDifficulty = GameDifficulty.VERYHARD;
					break;
				case 5:
					lGameDifficulty = GameDifficulty.IMPOSSIBLE;
					break;
			}
			return lGameDifficulty;
		}
    }

	/**
	 * Each category carries an order, an English ID, a Spanish name and a Color constant returned
	 * by Color().
	 */
	public static enum WordCategory
	{
		INITIAL(0, "Initial", "Inicial", Color.BLACK),
		ANIMALS(1, "Animals", "Animales", Color.YELLOW),
		FOODS(2,"Foods", "Comidas", Color.RED),
		HUMAN_BODY(3, "Human_Body", "Cuerpo Humano", Color.BLUE),
		HOUSE(4, "House", "Casa", Color.GREEN),
		CITY(5, "City", "Ciudad", Color.VIOLET),
		FRUITS_VEGETABLES(6, "Fruits_Vegetables", "Frutas y Verduras", Color.ORANGE),
		DAYS(7, "Days", "Días", Color.GRAY);

		private final int _Order;
		private final String _ID;
		private final String _Name;
		private final Color _Color;

		WordCategory(int pNumber, String pID, String pName, Color pColor)
		{
			_Order = pNumber;
			_ID = pID;
			_Name = pName;
			_Color = pColor;
		}

		public int Order() { return _Order; }
		public String ID() { return _ID; }
		public String Name() { return _Name; }
		public Color Color() { return _Color; }

		@Override
		public String toString() { return "Categoría " + _Name; }

		/**
		 * Covers orders 0 to 6; any other value, 7 included, yields null.
		 */
		public static WordCategory getWordCategory(int pOrder)
		{
			WordCategory lWordCategory = null;
			switch (pOrder)
			{
				case 0:
					lWordCategory = WordCategory.INITIAL;
					break;
				case 1:
					lWordCategory = WordCategory.ANIMALS;
					break;
				case 2:
					lWordCategory = WordCategory.FOODS;
					break;
				case 3:
					lWordCategory = WordCategory.HUMAN_BODY;
					break;
				case 4:
					lWordCategory = WordCategory.HOUSE;
					break;
				case 5:
					lWordCategory = WordCategory.CITY;
					break;
				case 6:
					lWordCategory = WordCategory.FRUITS_VEGETABLES;
					break;
			}
			return lWordCategory;
		}
		/**
		 * Matches the uppercased IDs and Spanish forms written with underscores. The display text
		 * "Cuerpo Humano", which contains a space, does not match, and neither does "Days" or
		 * "Días"; these give null.
		 */
		public static WordCategory getWordCategory(String pName)
		{
			WordCategory lWordCategory = null;
			String lName = pName.toUpperCase();

			if (lName.equals("ANIMALS") || lName.equals("ANIMALES"))
				lWordCategory = WordCategory.ANIMALS;
			else if (lName.equals("FOODS") || lName.equals("COMIDAS"))
				lWordCategory = WordCategory.FOODS;
			else if (lName.equals("HUMAN_BODY") || lName.equals("CUERPO_HUMANO"))
				lWordCategory = WordCategory.HUMAN_BODY;
			else if (lName.equals("HOUSE") || lName.equals("CASA"))
				lWordCategory = WordCategory.HOUSE;
			else if (lName.equals("CITY") || lName.equals("CIUDAD"))
				lWordCategory = WordCategory.CITY;
			else if (lName.equals("FRUITS_VEGETABLES") || lName.equals("FRUTAS_VERDURAS"))
				lWordCategory = WordCategory.FRUITS_VEGETABLES;
			else if (lName.equals("INITIAL") || lName.equals("INICIAL"))
				lWordCategory = WordCategory.INITIAL;

			return lWordCategory;
		}
	}

    /**
     * Each mode carries only a Spanish display name, and toString prefixes it with "Modo ".
     */
    public static enum GameMode
    {
        GUEST("Invitado"),
        OWNER("Dueño"),
        TEACHER("Maestra");

		private final String _Name;

        GameMode(String pName)
		{
            _Name = pName;
        }

		public String Name() { return _Name; }

		@Override
		public String toString() { return "Modo " + _Name; }

		/**
		 * Uppercasing keeps the Ñ, so "dueño" matches "DUEÑO". Unknown names give null.
		 */
		public static GameMode getGameMode(String pName)
		{
			GameMode lGameMode = null;
			String lName = pName.toUpperCase();

			if (lName.equals("GUEST") || lName.equals("INVITADO"))
				lGameMode = GameMode.GUEST;
			else if (lName.equals("OWNER") || lName.equals("DUEÑO"))
				lGameMode = GameMode.OWNER;
			else if (lName.equals("TEACHER") || lName.equals("MAESTRA"))
				lGameMode = GameMode.TEACHER;

			return lGameMode;
		}
    }

	/**
	 * The levels with a games sequence
	 * @see Level#ZERO
	 * @see Level#ONE
	 * @see Level#TWO
	 * @see Level#THREE
	 * @see Level#FOUR
	 */
	public static enum Level
	{
		/**
		 * The int level matches declaration order from 0 to 4; getLevel and getNextLevel both
		 * switch on it.
		 */
		ZERO(0, "Zero", "Cero"),
		ONE(1, "One", "Uno"),
		TWO(2, "Two", "Dos"),
		THREE(3, "Three", "Tres"),
		FOUR(4, "Four", "Cuatro");

		private final int _Level;
		private final String _ID;
		private final String _Name;

		Level(int pLevel, String pID, String pName)
		{
			_Level = pLevel;
			_ID = pID;
			_Name = pName;
		}

		public int level() { return _Level; }
		public String ID() { return _ID; }
		public String Name() { return _Name; }

		@Override
		public String toString() { return "Nivel " + _Name; }

		public static Level getLevel(int pOrder)
		{
			Level lLevel = null;
			switch (pOrder)
			{
				case 0:
					lLevel = Level.ZERO;
					break;
				case 1:
					lLevel = Level.ONE;
					break;
				case 2:
					lLevel = Level.TWO;
					break;
				case 3:
					lLevel = Level.THREE;
					break;
				case 4:
					lLevel = Level.FOUR;
					break;
			}
			return lLevel;
		}
		/**
		 * Accepts English or Spanish number words in any case; anything else gives null.
		 */
		public static Level getLevel(String pName)
		{
			Level lLevel = null;
			String lName = pName.toUpperCase();

			if (lName.equals("ONE") || lName.equals("UNO"))
				lLevel = Level.ONE;
			else if (lName.equals("TWO") || lName.equals("DOS"))
				lLevel = Level.TWO;
			else if (lName.equals("THREE") || lName.equals("TRES"))
				lLevel = Level.THREE;
			else if (lName.equals("FOUR") || lName.equals("CUATRO"))
				lLevel = Level.FOUR;
			else if (lName.equals("ZERO") || lName.equals("CERO"))
				lLevel = Level.ZERO;

			return lLevel;
		}
		/**
		 * Each level maps to the one numbered one higher, so FOUR has no successor and yields
		 * null. A null pLevel throws NullPointerException on the field access.
		 */
		public static Level getNextLevel(Level pLevel)
		{
			Level lLevel = null;
			switch (pLevel._Level)
			{
				case 0:
					lLevel = Level.ONE;
					break;
				case 1:
					lLevel = Level.TWO;
					break;
				case 2:
					lLevel = Level.THREE;
					break;
				case 3:
					lLevel = Level.FOUR;
					break;
			}
			return lLevel;
		}
	}

	/**
	 * _Name is not final, but nothing here reassigns it.
	 */
	public static enum Gender
	{
		FEMALE("Niña"),
		MALE("Niño");

		private String _Name;

		Gender(String pName)
		{
			_Name = pName;
		}

		public String Name() { return _Name; }

		@Override
		public String toString() { return "Género " + _Name; }

		/**
		 * Accepts "female"/"niña" or "male"/"niño" in any case; anything else gives null.
		 */
		public static Gender getGender(String pName)
		{
			Gender lGender = null;
			String lName = pName.toUpperCase();

			if (lName.equals("FEMALE") || lName.equals("NIÑA"))
				lGender = Gender.FEMALE;
			else if (lName.equals("MALE") || lName.equals("NIÑO"))
				lGender = Gender.MALE;

			return lGender;
		}
	}

	/**
	 * Each type carries a float probability value (0.2 and 0.05) and a Spanish name.
	 */
	public static enum WordType
	{
		COMMON(0.2f, "Común"),
		SPECIAL(0.05f, "Especial");

		private final float _Probability;
		private final String _Name;

		WordType(float pProbability, String pName)
		{
			_Probability = pProbability;
			_Name = pName;
		}

		public float Probability() { return _Probability; }
		public String Name() { return _Name; }

		@Override
		public String toString() { return "Tipo " + _Name; }

		/**
		 * Only "special", in any case, selects SPECIAL. Any other text, the Spanish "Especial"
		 * included, falls back to COMMON rather than null.
		 */
		public static WordType getWordType(String pWordTypeName)
		{
			WordType lWordType = WordType.COMMON;
			if (pWordTypeName.toUpperCase().equals("SPECIAL"))
				lWordType = WordType.SPECIAL;

			return lWordType;
		}
	}

	/**
	 * Constants carry only a Spanish name, and there is no lookup method.
	 */
	public enum BadgeType
	{
		CALENDAR("Calendario"),
		COUNT("Cantidad"),
		LEVEL("Nivel"),
		SURPRISE("Sorpresa");

		private final String _Name;

		BadgeType(String pName)
		{
			_Name = pName;
		}

		public String Name() { return _Name; }

		@Override
		public String toString() { return "Tipo " + _Name; }
	}

	/**
	 * Tipos de estado para una insignia
	 */
	public enum BadgeState
	{
		/**
		 * Each state maps to a boolean returned by State(): true for ENABLE and false for DISABLE.
		 */
		ENABLE(true, "Habilitado"),
        DISABLE(false, "Deshabilitado");

		private final boolean _State;
		private final String _Name;
        
        BadgeState(boolean pState, String pName)
		{
            _State = pState;
			_Name = pName;
        }

		public boolean State() { return _State; }
		public String Name() { return _Name; }

		@Override
		public String toString() { return "Estado " + _Name; }
    }

	/**
	 * Each nickname carries a single Spanish name, used both for display and as the Spanish form
	 * accepted by getNickName.
	 */
	public static enum NickName
	{
		BRAVE("Valiente"),
		FAST("Veloz"),
		WISE("Sabio"),
		INTELLIGENT("Inteligente"),
		CURIOUS("Curioso"),
		FUNNY("Gracioso"),
		HAPPY("Alegre"),
		ADVENTURER("Aventurero");

		private final String _Name;

		NickName(String pName)
		{
			_Name = pName;
		}

		public String Name() { return _Name; }

		/**
		 * Unlike the other enums here, toString adds no prefix and returns the bare Spanish name.
		 */
		@Override
		public String toString() { return _Name; }

		public static NickName getNickName(String pName)
		{
			NickName lNickName = null;
			String lName = pName.toUpperCase();

			if (lName.equals("BRAVE") || lName.equals("VALIENTE"))
				lNickName = NickName.BRAVE;
			else if (lName.equals("FAST") || lName.equals("VELOZ"))
				lNickName = NickName.FAST;
			else if (lName.equals("WISE") || lName.equals("SABIO"))
				lNickName = NickName.WISE;
			else if (lName.equals("INTELLIGENT") || lName.equals("INTELIGENTE"))
				lNickName = NickName.INTELLIGENT;
			else if (lName.equals("CURIOUS") || lName.equals("CURIOSO"))
				lNickName = NickName.CURIOUS;
			else if (lName.equals("FUNNY") || lName.equals("GRACIOSO"))
				lNickName = NickName.FUNNY;
			else if (lName.equals("HAPPY") || lName.equals("ALEGRE"))
				lNickName = NickName.HAPPY;
			else if (lName.equals("ADVENTURER") || lName.equals("AVENTURERO"))
				lNickName = NickName.ADVENTURER;

			return lNickName;
		}
	}

	/**
	 * Each colour pairs an order, a Spanish name and the Color constant of the same name.
	 */
	public static enum ColorName
	{
		WHITE(1, "Blanco", Color.WHITE),
		BLACK(2, "Negro", Color.BLACK),
		YELLOW(3, "Amarillo", Color.YELLOW),
		RED(4, "Rojo", Color.RED),
		BLUE(5, "Azul", Color.BLUE),
		GREEN(6, "Verde", Color.GREEN),
		VIOLET(7, "Violeta", Color.VIOLET),
		ORANGE(8, "Naranja", Color.ORANGE),
		GRAY(9, "Gris", Color.GRAY),
		/**
		 * TRANSPARENT is declared last but has order 0, so Order() differs from ordinal():
		 * TRANSPARENT's ordinal is 9.
		 */
		TRANSPARENT(0, "Transparente", Color.TRANSPARENT);

		private final int _Order;
		private String _Name;
		private Color _Color;

		ColorName(int pOrder, String pName, Color pColor)
		{
			_Order = pOrder;
			_Name = pName;
			_Color = pColor;
		}

		public int Order() { return _Order; }
		public String Name() { return _Name; }
		public Color Color() { return _Color; }

		@Override
		public String toString() { return "Color " + _Name; }

		/**
		 * Looks up by the _Order value rather than the ordinal; values outside 0 to 9 give null.
		 */
		public static ColorName getColorName(int pOrder)
		{
			ColorName lColorName = null;
			switch (pOrder)
			{
				case 0:
					lColorName = ColorName.TRANSPARENT;
					break;
				case 1:
					lColorName = ColorName.WHITE;
					break;
				case 2:
					lColorName = ColorName.BLACK;
					break;
				case 3:
					lColorName = ColorName.YELLOW;
					break;
				case 4:
					lColorName = ColorName.RED;
					break;
				case 5:
					lColorName = ColorName.BLUE;
					break;
				case 6:
					lColorName = ColorName.GREEN;
					break;
				case 7:
					lColorName = ColorName.VIOLET;
					break;
				case 8:
					lColorName = ColorName.ORANGE;
					break;
				case 9:
					lColorName = ColorName.GRAY;
					break;
			}
			return lColorName;
		}
		public static ColorName getColorName(String pName)
		{
			ColorName lColorName = null;
			String lName = pName.toUpperCase();

			if (lName.equals("TRANSPARENT") || lName.equals("TRANSPARENTE"))
				lColorName = ColorName.TRANSPARENT;
			else if (lName.equals("WHITE") || lName.equals("BLANCO"))
				lColorName = ColorName.WHITE;
			else if (lName.equals("BLACK") || lName.equals("NEGRO"))
				lColorName = ColorName.BLACK;
			else if (lName.equals("YELLOW") || lName.equals("AMARILLO"))
				lColorName = ColorName.YELLOW;
			else if (lName.equals("RED") || lName.equals("ROJO"))
				lColorName = ColorName.RED;
			else if (lName.equals("BLUE") || lName.equals("AZUL"))
				lColorName = ColorName.BLUE;
			else if (lName.equals("GREEN") || lName.equals("VERDE"))
				lColorName = ColorName.GREEN;
			else if (lName.equals("VIOLET") || lName.equals("VIOLETA"))
				lColorName = ColorName.VIOLET;
			else if (lName.equals("ORANGE") || lName.equals("NARANJA"))
				lColorName = ColorName.ORANGE;
			else if (lName.equals("GRAY") || lName.equals("GRIS"))
				lColorName = ColorName.GRAY;

			return lColorName;
		}
		/**
		 * Returns the Color directly, the same as getColorName(pName).Color(), but yields null
		 * instead of throwing when the name is unknown.
		 */
		public static Color getColor(String pName)
		{
			Color lColor = null;
			String lName = pName.toUpperCase();

			if (lName.equals("TRANSPARENT") || lName.equals("TRANSPARENTE"))
				lColor = Color.TRANSPARENT;
			else if (lName.equals("WHITE") || lName.equals("BLANCO"))
				lColor = Color.WHITE;
			else if (lName.equals("BLACK") || lName.equals("NEGRO"))
				lColor = Color.BLACK;
			else if (lName.equals("YELLOW") || lName.equals("AMARILLO"))
				lColor = Color.YELLOW;
			else if (lName.equals("RED") || lName.equals("ROJO"))
				lColor = Color.RED;
			else if (lName.equals("BLUE") || lName.equals("AZUL"))
				lColor = Color.BLUE;
			else if (lName.equals("GREEN") || lName.equals("VERDE"))
				lColor = Color.GREEN;
			else if (lName.equals("VIOLET") || lName.equals("VIOLETA"))
				lColor = Color.VIOLET;
			else if (lName.equals("ORANGE") || lName.equals("NARANJA"))
				lColor = Color.ORANGE;
			else if (lName.equals("GRAY") || lName.equals("GRIS"))
				lColor = Color.GRAY;

			return lColor;
		}
    }
}

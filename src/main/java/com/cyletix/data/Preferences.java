package com.cyletix.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyletix.utils.Color;
import com.cyletix.utils.Utility.ColorName;
import com.cyletix.utils.Utility.Gender;
import com.cyletix.utils.Utility.NickName;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Process-wide holder of the player's profile, backed by the private SharedPreferences file
 * "GAME_USERDATA". Values are cached in fields. Each setter updates its field and writes the value
 * with a blocking commit.
 */
public class Preferences
{

    /** The Constant PREFS_NAME. */
    private static final String PREFS_NAME = "GAME_USERDATA";
    /** The Constant AGE_KEY. */
    private static final String AGE_KEY = "age";
    /** The Constant COLOR_KEY. */
    private static final String COLOR_KEY = "color";
    /** The Constant NICKNAME_KEY. */
    private static final String NICKNAME_KEY = "nickName";
    /** The Constant GENDER_KEY. */
    private static final String GENDER_KEY = "gender";
    /** The Constant ID_KEY. */
    private static final String ID_KEY = "id";
    /** The Constant IDVERSION_KEY. */
    private static final String IDVERSION_KEY = "idVersion";
    /** The Constant IDVARIANT_KEY. */
    private static final String IDVARIANT_KEY = "idVariant";
    /** The Constant CREATEDATE_KEY. */
    private static final String CREATEDATE_KEY = "createDate";
    /** The Constant CREATEDAY_KEY. */
    private static final String CREATEDAY_KEY = "createDay";
    /** The Constant CREATETIME_KEY. */
    private static final String CREATETIME_KEY = "createTime";

    /** The m settings. */
    private SharedPreferences mSettings;           ///< Stores the app settings
    /** The m editor. */
    private SharedPreferences.Editor mEditor;      ///< Stores the app settings
    /** Reference to an  object of this class. */
    private static Preferences INSTANCE = null;
    /** Information of user in Game - The age. */
    private int _Age;
    /** Information of user in Game - The color. */
    private Color _Color;
    /** Information of user in Game - The nickname. */
    private NickName _Nickname;
    /** Information of user in Game - The gender. */
    private Gender _Gender;
    /** The id of Player (user in Game). */
    private String _Id;
    /** The version id of Player (user in Game). */
    private int _IdVersion;
    /** The variant id of Player (user in Game). */
    private int _IdVariant;
    /** The createDate id of Player (user in Game). */
    private Date _CreateDate;
    /** The createDay id of Player (user in Game). */
    private String _CreateDay;
    /** The createTime id of Player (user in Game). */
    private String _CreateTime;

    /**
     * Not called by out of the class, need it to use its INSTANCE reference.
     */
    Preferences()
    {
    }

    /**
     * Initialize the settings.
     *
     * @return a static (one time) instance of the class
     */
    public static synchronized Preferences getInstance()
    {
        // The synchronized method ensures that concurrent first calls still create a single
        // instance.
        if ( INSTANCE == null )
        {
            INSTANCE = new Preferences();
        }

        return INSTANCE;
    }

    /**
     * Initialize the Shared Preferences and binds the values in its respective locale var. Should be called as soon as it
     * is used, and only once.
     *
     * @param pContext the application context
     */
    public synchronized Boolean init( Context pContext )
    {
        // Loads the settings on the first call only; later calls change nothing. Returns true when
        // a player's identity (its id) is stored. mEditor is assigned only here, so every setter
        // needs init to have run first.
        if ( mSettings == null )
        {
            mSettings = pContext.getSharedPreferences( PREFS_NAME, Context.MODE_PRIVATE );
            mEditor = mSettings.edit();
            // Defaults used when a key was never stored: age 1, red, ADVENTURER, FEMALE, an empty
            // id, and 0 for variant and version.
            _Age = mSettings.getInt( AGE_KEY, 1 );
            // Color is stored by its ColorName's Name(). A stored name that buildColor does not
            // recognize becomes BLACK, not the RED default.
            _Color = buildColor( mSettings.getString( COLOR_KEY, Color.RED.getName().Name() ) );
            // A stored name that matches no nickname gives null. The same holds for gender on the
            // next line.
            _Nickname = buildNickName( mSettings.getString( NICKNAME_KEY, NickName.ADVENTURER.Name() ) );
            _Gender = buildGender( mSettings.getString( GENDER_KEY, Gender.FEMALE.Name() ) );
            _Id = mSettings.getString( ID_KEY, "" );
            _IdVariant = mSettings.getInt( IDVARIANT_KEY, 0 );
            _IdVersion = mSettings.getInt( IDVERSION_KEY, 0 );
            // If no date was stored, or the stored text doesn't parse, _CreateDate is null.
            _CreateDate = buildCreateDate( mSettings.getString( CREATEDATE_KEY, "" ) );
            _CreateDay = mSettings.getString( CREATEDAY_KEY, "" );
            _CreateTime = mSettings.getString( CREATETIME_KEY, "" );
        }
        return mSettings.contains( ID_KEY );
    }

    /**
     * Gets the selected nick name.
     *
     * @return the nick name
     */
    public synchronized NickName getNickName()
    {
        return _Nickname;
    }

    /**
     * Gets the selected color.
     *
     * @return the color
     */
    public synchronized Color getColor()
    {
        return _Color;
    }

    /**
     * Gets the selected gender.
     *
     * @return the gender
     */
    public synchronized Gender getGender()
    {
        return _Gender;
    }

    /**
     * Gets the selected age.
     *
     * @return the age
     */
    public synchronized int getAge()
    {
        return _Age;
    }

    /**
     * Gets the selected id.
     *
     * @return the id
     */
    public synchronized String getId()
    {
        return _Id;
    }

    /**
     * Gets the id version.
     *
     * @return the id version
     */
    public synchronized int getIdVersion()
    {
        return _IdVersion;
    }

    /**
     * Gets the id variant.
     *
     * @return the id variant
     */
    public synchronized int getIdVariant()
    {
        return _IdVariant;
    }

    /**
     * Gets the creates the date.
     *
     * @return the creates the date
     */
    public synchronized Date getCreateDate()
    {
        return _CreateDate;
    }

    /**
     * Gets the creates the day.
     *
     * @return the creates the day
     */
    public synchronized String getCreateDay()
    {
        return _CreateDay;
    }

    /**
     * Gets the creates the time.
     *
     * @return the creates the time
     */
    public synchronized String getCreateTime()
    {
        return _CreateTime;
    }

    /**
     * Sets the nick name.
     *
     * @param pNickName the new nick name
     */
    public synchronized void setNickName( NickName pNickName )
    {
        _Nickname = pNickName;
        // commit writes to disk before returning. The value is also copied to DataManager's gamer
        // so the live gamer matches the stored profile. Only nickname, gender, age and color are
        // copied this way.
        mEditor.putString( NICKNAME_KEY, pNickName.Name() );
        mEditor.commit();
        DataManager.getInstance().getGamer().setNickname( pNickName );
    }

    /**
     * Sets the gender.
     *
     * @param pGender the new gender
     */
    public synchronized void setGender( Gender pGender )
    {
        _Gender = pGender;
        mEditor.putString( GENDER_KEY, pGender.Name() );
        mEditor.commit();
        DataManager.getInstance().getGamer().setGender( pGender );
    }

    /**
     * Sets the age.
     *
     * @param pAge the new age
     */
    public synchronized void setAge( int pAge )
    {
        _Age = pAge;
        mEditor.putInt( AGE_KEY, _Age );
        mEditor.commit();
        DataManager.getInstance().getGamer().setAge( pAge );
    }

    /**
     * Sets the color.
     *
     * @param pColor  the new color
     */
    public synchronized void setColor( Color pColor )
    {
        _Color = pColor;
        mEditor.putString( COLOR_KEY, _Color.getName().Name() );
        mEditor.commit();
        DataManager.getInstance().getGamer().setColor( pColor.getName() );
    }

    /**
     * Sets the id.
     *
     * @param pId the new id
     */
    public synchronized void setId( String pId )
    {
        _Id = pId;
        mEditor.putString( ID_KEY, _Id );
        mEditor.commit();
    }

    /**
     * Sets the id version.
     *
     * @param pIdVersion the new id version
     */
    public void setIdVersion( int pIdVersion )
    {
        _IdVersion = pIdVersion;
        mEditor.putInt( IDVERSION_KEY, _IdVersion );
        mEditor.commit();
    }

    /**
     * Sets the id variant.
     *
     * @param pIdVariant the new id variant
     */
    public void setIdVariant( int pIdVariant )
    {
        _IdVariant = pIdVariant;
        mEditor.putInt( IDVARIANT_KEY, _IdVariant );
        mEditor.commit();
    }

    /**
     * Sets the creates the date.
     *
     * @param pCreateDate the new creates the date
     */
    public void setCreateDate( Date pCreateDate )
    {
        _CreateDate = pCreateDate;
        // Stored as Date.toString() text, which buildCreateDate parses back. A null date throws
        // here after the field is set and before anything is stored.
        mEditor.putString( CREATEDATE_KEY, _CreateDate.toString() );
        mEditor.commit();
    }

    /**
     * Sets the creates the day.
     *
     * @param pCreateDay the new creates the day
     */
    public void setCreateDay( String pCreateDay )
    {
        _CreateDay = pCreateDay;
        mEditor.putString( CREATEDAY_KEY, _CreateDay );
        mEditor.commit();
    }

    /**
     * Sets the creates the time.
     *
     * @param pCreateTime the new creates the time
     */
    public void setCreateTime( String pCreateTime )
    {
        _CreateTime = pCreateTime;
        mEditor.putString( CREATETIME_KEY, _CreateTime );
        mEditor.commit();
    }

    /**
     * Initializes the color var with proper value and returns it.
     * @param pColorName the color name used to get a color instance.
     *
     * @return a color instance
     */
    private Color buildColor( String pColorName )
    {
        // Fallback for any name that ColorName.getColor does not resolve.
        Color lReturn = Color.BLACK;
        Color lColor = ColorName.getColor( pColorName );
        if ( lColor != null )
        {
            lReturn = lColor;
        }
        return lReturn;
    }

    /**
     * Builds the gender matching the given name.
     * @param pString the gender name.
     *
     * @return a gender, or null if the name is unknown
     */
    private Gender buildGender( String pString )
    {
        // Matching ignores case. Any other text, including names of other enums, returns null.
        Gender ret = null;

        if ( pString.equalsIgnoreCase( Gender.FEMALE.Name() ) ){
            ret = Gender.FEMALE;
        }
        else if ( pString.equalsIgnoreCase( Gender.MALE.Name() ) ){
            ret = Gender.MALE;
        }

        return ret;

    }

    /**
     * Builds the nick name matching the given name.
     * @param pString the nick name.
     *
     * @return a nick name, or null if the name is unknown
     */
    private NickName buildNickName( String pString )
    {
        // Matching ignores case, and a name matching no nickname returns null.
        NickName ret = null;

        if ( pString.equalsIgnoreCase( NickName.ADVENTURER.Name() ) ){
            ret = NickName.ADVENTURER;
        }
        else if ( pString.equalsIgnoreCase( NickName.BRAVE.Name() ) )
        {
            ret = NickName.BRAVE;
        }

        if ( pString.equalsIgnoreCase( NickName.CURIOUS.Name() ) )
        {
            ret = NickName.CURIOUS;
        }

        if ( pString.equalsIgnoreCase( NickName.FAST.Name() ) ){
            ret = NickName.FAST;
        }
        if ( pString.equalsIgnoreCase( NickName.FUNNY.Name() ) ){
            ret = NickName.FUNNY;
        }
        if ( pString.equalsIgnoreCase( NickName.HAPPY.Name() ) ){
            ret = NickName.HAPPY;
        }
        if ( pString.equalsIgnoreCase( NickName.INTELLIGENT.Name() ) ){
            ret = NickName.INTELLIGENT;
        }
        if ( pString.equalsIgnoreCase( NickName.WISE.Name() ) ){
            ret = NickName.WISE;
        }

        return ret;
    }

    /**
     * Parses a create date stored with Date.toString().
     * @param pString the stored date text.
     *
     * @return the date, or null if it can't be parsed
     */
    private Date buildCreateDate( String pString )
    {
        Date result = null;
        // The pattern mirrors Date.toString() output. Locale.US keeps day and month names
        // parseable whatever the device language is.
        DateFormat df = new SimpleDateFormat( "E MMM dd kk:mm:ss z yyyy", Locale.US );

        try
        {
           result = df.parse( pString );
        }
        catch ( ParseException e )
        {
            // A parse failure is only printed, and the caller gets null.
            e.printStackTrace();
        }

        return result;

    }
}

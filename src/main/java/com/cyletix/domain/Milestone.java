/*
 * Marks one scene visited during a play session. Construction gives it a fresh random UUID, stamps
 * the start moment and stores the scene name. The duration starts at 0 and is only what the caller
 * sets.
 */
package com.cyletix.domain;

import com.cyletix.utils.Utility;

import java.util.Date;
import java.util.UUID;

/**
 * Clase que representa un objeto de datos al representar un Milestone (hito de una escena).
 * 
 */
public class Milestone {
   private String _ID;
   private int _IDVersion;
   private int _IDVariant;
   private String _SceneName;
   private int _DurationInSeconds;
   private Date _StartDate;
   private String _StartDay;
   private String _StartTime;
   
   public Milestone( String pSceneName ) {
      createInitialFields();
      _SceneName = pSceneName;
   }
   
   public String getSceneName() { return _SceneName; }
   public void setSceneName( String pSceneName ) { _SceneName = pSceneName; }

   public int getDurationInSeconds() { return _DurationInSeconds; }
   public void setDurationInSeconds( int pDurationInSeconds ) { _DurationInSeconds = pDurationInSeconds; }
   
   public String getID() { return _ID; }
   public int getIDVersion() { return _IDVersion; }
   public int getIDVariant() { return _IDVariant; }

   public Date getStartDate() { return _StartDate; }
   public String getStartDay() { return _StartDay; }
   public String getStartTime() { return _StartTime; }
   
   @Override
   public String toString() {
      // Leaves out the UUID version, the variant and the Date object, showing only the ID string,
      // scene, day, time and duration.
      return "[ID: " + _ID + ", SceneName: " + _SceneName + ", StartDay: " + _StartDay + ", StartTime: " + _StartTime + ", DurationInSeconds: " + _DurationInSeconds + "]";
   }
   
   /**
    * UUID.randomUUID produces a type 4 UUID, so _IDVersion comes out as 4 and _IDVariant as 2. The
    * day and time strings come from a single Date, so they agree.
    */
   private void createInitialFields() {
      UUID uuid = UUID.randomUUID();
      _IDVariant = uuid.variant();
      _IDVersion = uuid.version();
      _ID = uuid.toString();
      
      _StartDate = new Date();
      _StartDay  = Utility.toDay( _StartDate );
      _StartTime = Utility.toTime( _StartDate );
   }
}

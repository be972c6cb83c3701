/*
 * Records one play session for a gamer. Construction stamps the start moment and creates four
 * empty lists, and the gamer is stored afterwards. As scenes run, callers append milestones to the
 * trail and sort words into the played, evaluation-correct and evaluation-error lists. The
 * duration is not measured here; it stays 0 until setDurationInSeconds is called. The getters
 * return the lists themselves, not copies, so changes made through them show up in this history.
 */
package com.cyletix.domain;

import com.cyletix.utils.Utility;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Clase que representa un objeto de datos al representar el historial de juego de un jugador.
 * 
 */
public class History {
   private Gamer _Gamer;
   private Date _StartDate;
   private String _StartDay;
   private String _StartTime;
  
   /**
    * Ordered trail of scene milestones. The index-based add and remove follow List rules, so an
    * index outside 0..size throws IndexOutOfBoundsException.
    */
   private List< Milestone > _Trail;
   
   private List< Word > _WordsPlayed;
   /**
    * A word goes into the correct list or the error list only by which add method the caller
    * picks; nothing here stops the same word from landing in both lists.
    */
   private List< Word > _EvaluationPlayedOk;
   private List< Word > _EvaluationPlayedError;
   
   private int _DurationInSeconds;
   
   /**
    * createInitialFields must run before any list is used, so it comes first. The gamer is stored
    * as given, and null is accepted.
    */
   public History( Gamer pGamer ) {
      createInitialFields();
      _Gamer = pGamer;
   }
   
   public Gamer getGamer() { return _Gamer; }
   
   public Date getStartDate() { return _StartDate; }
   public String getStartDay() { return _StartDay; }
   public String getStartTime() { return _StartTime; }
   
   public List< Milestone > getTrail() { return _Trail; }
   
   public List< Word > getWordsPlayed() { return _WordsPlayed; }
   public List< Word > getEvaluationPlayedOk() { return _EvaluationPlayedOk; }
   public List< Word > getEvaluationPlayedError() { return _EvaluationPlayedError; }

   public int getDurationInSeconds() { return _DurationInSeconds; }
   public void setDurationInSeconds( int pDurationInSeconds ) { _DurationInSeconds = pDurationInSeconds; }
   
   /**
    * The start day and time strings are both derived from the same Date, so they always describe
    * the same moment.
    */
   private void createInitialFields() {
      _StartDate = new Date();
      _StartDay  = Utility.toDay( _StartDate );
      _StartTime = Utility.toTime( _StartDate );
      
      _Trail = new ArrayList<>();
      _WordsPlayed = new ArrayList<>();
      _EvaluationPlayedOk  = new ArrayList<>();
      _EvaluationPlayedError = new ArrayList<>();
   }
   
   /**************************************************************************
   * Controles de lista de hitos.
   **************************************************************************/
   public boolean         addMilestone( Milestone pMilestone )      { return _Trail.add( pMilestone ); }
   public void            addMilestone( int pLocation, Milestone pMilestone )  { _Trail.add( pLocation, pMilestone ); }
   /**
    * Milestone does not override equals, so removeMilestone(Milestone), containsMilestone and
    * indexOfMilestone match only the same instance, not an equal-looking one.
    */
   public boolean         removeMilestone( Milestone pMilestone )     { return _Trail.remove( pMilestone ); }
   public Milestone       removeMilestone( int pLocation )        { return _Trail.remove( pLocation ); }
   public void            clearTrail()             { _Trail.clear(); }
   public boolean         isEmptyTrail()           { return _Trail.isEmpty(); }
   public boolean         containsMilestone( Milestone pMilestone ) { return _Trail.contains( pMilestone ); }
   public int             sizeTrail()               { return _Trail.size(); }
   public int             indexOfMilestone( Milestone pMilestone )  { return _Trail.indexOf( pMilestone ); }
   public Object[]        toArrayTrail()             { return _Trail.toArray(); }
   
  /**************************************************************************
  * Controles de las palabras de una escena.
  **************************************************************************/
   public void addWordSceneWord( Word pWord ) { _WordsPlayed.add( pWord ); }
   public void addEvaluationSceneWordsOk( Word pWord ) { _EvaluationPlayedOk.add( pWord ); }
   public void addEvaluationSceneWordsErr( Word pWord ) { _EvaluationPlayedError.add( pWord ); }
}

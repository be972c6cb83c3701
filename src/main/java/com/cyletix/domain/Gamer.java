package com.cyletix.domain;

import com.cyletix.utils.Utility;

import java.util.Date;
import java.util.List;
import java.util.UUID;

/**
 * Clase que representa un objeto de datos al representar a un jugador.
 *
 */
public class Gamer {
   /**
    * The ID string is the gamer's sole identity for equals and hashCode. The first three
    * constructors generate it from a random UUID, and the ten-argument constructor takes it as
    * given.
    */
   private String         _ID;
   /**
    * Version and variant are stored alongside the ID string and never take part in equality.
    */
   private int            _IDVersion;
   private int            _IDVariant;

   /**
    * Nickname, gender, age and color are profile data only. Two gamers with the same ID are equal
    * whatever these hold.
    */
   private Utility.NickName       _Nickname;
   private Utility.Gender         _Gender;
   /**
    * Age is stored without any range check.
    */
   private int                    _Age;
   private Utility.ColorName      _Color;

   /**
    * createInitialFields derives CreateDay and CreateTime from CreateDate. The ten-argument
    * constructor stores all three as given, so there they need not agree.
    */
   private Date           _CreateDate;
   private String         _CreateDay;
   private String         _CreateTime;

   /**
    * The lists and backpack are kept by reference and never copied. They stay null unless a
    * constructor or setter supplies them, and every list helper below dereferences them directly.
    */
   private List<Game>     _Games;
   private List<Badge>    _Badges;
   private Backpack       _Backpack;

   /****************************************************************************
    * Crea una instancia de Gamer con base en los valores de otra instancia de Gamer.
    * Se desea clonar (copia de instancia).
    * Campos:
    * <ul>
    * <li>Atributos de instancia.</li>
    * </ul>
    *
    * @param pGamer Gamer con base en el cual se llena la instancia actual.
    ***************************************************************************/
   public Gamer(Gamer pGamer) {
      // A new ID and creation time are generated before copying, and set(Gamer) does not copy
      // them, so the copy gets its own ID and does not equal pGamer. Games, badges and backpack
      // are shared with pGamer, so adding a game through one shows in the other.
      createInitialFields();
      set(pGamer);
   }

   /****************************************************************************
    * Crea una instancia de Gamer con base en parámetros. Campos:
    * <ul>
    * <li>Apodo.</li>
    * <li>Género.</li>
    * <li>Edad.</li>
    * <li>Color.</li>
    * </ul>
    *
    * @param pNickname Nombre jugador.
    * @param pGender Género jugador.
    * @param pAge Edad jugador.
    * @param pColor Color jugador.
    ***************************************************************************/
   public Gamer(
      Utility.NickName pNickname,
      Utility.Gender   pGender,
      int      pAge,
      Utility.ColorName   pColor)
   {
      // This form supplies no lists, so _Games and _Badges stay null. addGame, addBadge and the
      // other list helpers throw NullPointerException until setGames and setBadges are called.
      createInitialFields();

      set( pNickname, pGender, pAge, pColor);
   }

   /****************************************************************************
    * Crea una instancia de Gamer con base en parámetros. Campos:
    * <ul>
    * <li>Apodo.</li>
    * <li>Género.</li>
    * <li>Edad.</li>
    * <li>Color.</li>
    * <li>Juegos.</li>
    * <li>Insignias.</li>
    * <li>Mochila.</li>
    * </ul>
    *
    * @param pNickname Nombre jugador.
    * @param pGender Género jugador.
    * @param pAge Edad jugador.
    * @param pColor Color jugador.
    * @param pGames Lista de juegos del jugador.
    * @param pBadges Lista de insignias del jugador.
    * @param pBackpack Mochila del jugador.
    ***************************************************************************/
   public Gamer(
      Utility.NickName pNickname,
      Utility.Gender   pGender,
      int      pAge,
      Utility.ColorName   pColor,
      List<Game> pGames,
      List<Badge> pBadges,
      Backpack pBackpack)
   {
      // The ID and creation time are generated first. The caller's lists are then kept by
      // reference, so later changes to those lists are seen by this gamer.
      createInitialFields();

      set( pNickname, pGender, pAge, pColor, pGames, pBadges, pBackpack );
   }

   /****************************************************************************
    * Crea una instancia de Gamer con base en parámetros. Campos:
    * <ul>
    * <li>ID.</li>
    * <li>IDVersion.</li>
    * <li>IDVariant.</li>
    * <li>Apodo.</li>
    * <li>Género.</li>
    * <li>Edad.</li>
    * <li>Color.</li>
    * <li>Fecha de creación.</li>
    * <li>Día de creación.</li>
    * <li>Hora de creación.</li>
    * </ul>
    *
    * @param pID ID jugador.
    * @param pIDVersion Versión del ID jugador.
    * @param pIDVariant Variante del ID jugador.
    * @param pNickname Nombre jugador.
    * @param pGender Género jugador.
    * @param pAge Edad jugador.
    * @param pColor Color jugador.
    * @param pCreateDate Fecha de creación.
    * @param pCreateDay Día de creación.
    * @param pCreateTime Hora de creación.
    ***************************************************************************/
   public Gamer(
      String pID,
      int pIDVersion,
      int pIDVariant,
      Utility.NickName pNickname,
      Utility.Gender   pGender,
      int      pAge,
      Utility.ColorName   pColor,
      Date     pCreateDate,
      String pCreateDay,
      String pCreateTime)
   {
      set( pID, pIDVersion, pIDVariant, pNickname, pGender, pAge, pColor, pCreateDate, pCreateDay, pCreateTime );
   }

   /****************************************************************************
    * Establece los atributos de instancia con base en otro objeto de Gamer.
    * Campos:
    * <ul>
    * <li>Apodo.</li>
    * <li>Género.</li>
    * <li>Edad.</li>
    * <li>Color.</li>
    * <li>Juegos.</li>
    * <li>Insignias.</li>
    * <li>Mochila.</li>
    * </ul>
    *
    * @param pGamer Gamer con base en el cual se llena la instancia actual.
    ***************************************************************************/
   public final void set( Gamer pGamer ) {
      // Nombre.
      _Nickname = pGamer._Nickname;
      
      // Género.
      _Gender   = pGamer._Gender;
      
      // Edad.
      _Age      = pGamer._Age;
      
      // Color.
      _Color    = pGamer._Color;

      // Juegos.
      _Games    = pGamer._Games;

      // Insignias.
      _Badges   = pGamer._Badges;

      // Mochila.
      _Backpack = pGamer._Backpack;
   }

   /****************************************************************************
    * Establece los atributos de instancia con base en parámetros. Campos:
    * <ul>
    * <li>Apodo.</li>
    * <li>Género.</li>
    * <li>Edad.</li>
    * <li>Color.</li>
    * </ul>
    *
    * @param pNickname Nombre jugador.
    * @param pGender Género jugador.
    * @param pAge Edad jugador.
    * @param pColor Color jugador.
    ***************************************************************************/
   public final void set(
      Utility.NickName pNickname,
      Utility.Gender   pGender,
      int      pAge,
      Utility.ColorName   pColor)
   {
      // Nombre.
      _Nickname = pNickname;

      // Género.
      _Gender   = pGender;

      // Edad.
      _Age      = pAge;

      // Color.
      _Color    = pColor;
   }

   /****************************************************************************
    * Establece los atributos de instancia con base en parámetros. Campos:
    * <ul>
    * <li>Apodo.</li>
    * <li>Género.</li>
    * <li>Edad.</li>
    * <li>Color.</li>
    * <li>Juegos.</li>
    * <li>Insignias.</li>
    * <li>Mochila.</li>
    * </ul>
    *
    * @param pNickname Nombre jugador.
    * @param pGender Género jugador.
    * @param pAge Edad jugador.
    * @param pColor Color jugador.
    * @param pGames Lista de juegos del jugador.
    * @param pBadges Lista de insignias del jugador.
    * @param pBackpack Mochila del jugador.
    ***************************************************************************/
   public final void set(
      Utility.NickName pNickname,
      Utility.Gender   pGender,
      int      pAge,
      Utility.ColorName   pColor,
      List<Game> pGames,
      List<Badge> pBadges,
      Backpack pBackpack)
   {
      // Nombre.
      _Nickname = pNickname;

      // Género.
      _Gender   = pGender;

      // Edad.
      _Age      = pAge;

      // Color.
      _Color    = pColor;

      // Juegos.
      _Games    = pGames;

      // Insignias.
      _Badges   = pBadges;

      // Mochila.
      _Backpack = pBackpack;
   }

   /****************************************************************************
    * Establece los atributos de instancia con base en parámetros. Campos:
    * <ul>
    * <li>ID.</li>
    * <li>IDVersion.</li>
    * <li>IDVariant.</li>
    * <li>Apodo.</li>
    * <li>Género.</li>
    * <li>Edad.</li>
    * <li>Color.</li>
    * <li>Fecha de creación.</li>
    * <li>Día de creación.</li>
    * <li>Hora de creación.</li>
    * </ul>
    *
    * @param pID ID jugador.
    * @param pIDVersion Versión del ID jugador.
    * @param pIDVariant Variante del ID jugador.
    * @param pNickname Nombre jugador.
    * @param pGender Género jugador.
    * @param pAge Edad jugador.
    * @param pColor Color jugador.
    * @param pCreateDate Fecha de creación.
    * @param pCreateDay Día de creación.
    * @param pCreateTime Hora de creación.
    ***************************************************************************/
   public final void set(
      String pID,
      int    pIDVersion,
      int    pIDVariant,
      Utility.NickName pNickname,
      Utility.Gender   pGender,
      int      pAge,
      Utility.ColorName   pColor,
      Date     pCreateDate,
      String pCreateDay,
      String pCreateTime)
   {
      // ID.
      _ID = pID;

      // IDVersion.
      _IDVersion = pIDVersion;

      // IDVariant.
      _IDVariant = pIDVariant;

      // Apodo, género, edad y color.
      set( pNickname, pGender, pAge, pColor );

      // Fecha de creación.
      _CreateDate = pCreateDate;

      // Día de creación.
      _CreateDay  = pCreateDay;

      // Hora de creación.
      _CreateTime = pCreateTime;
   }

   /****************************************************************************
    ****************************************************************************
    * GETTERS Y SETTERS *
    ****************************************************************************
    ***************************************************************************/

   /****************************************************************************
    * Obtiene el Nombre del jugador.
    * 
    * @return Apodo Nombre jugador asignado a este objeto.
    ***************************************************************************/
   public Utility.NickName getNickname() {
      return _Nickname;
   }

   /***************************************************************************
    * Establece el Nombre del jugador.
    *
    * @param pNickname Nombre para el jugador.
    **************************************************************************/
   public void setNickname(Utility.NickName pNickname) {
      _Nickname = pNickname;
   }

   /****************************************************************************
    * Obtiene el Género del jugador.
    * 
    * @return Género Género jugador asignado a este objeto.
    ***************************************************************************/
   public Utility.Gender getGender() {
      return _Gender;
   }

   /***************************************************************************
    * Establece el Género del jugador.
    *
    * @param pGender Género para el jugador.
    **************************************************************************/
   public void setGender( Utility.Gender pGender ) {
      _Gender = pGender;
   }

   /****************************************************************************
    * Obtiene la Edad del jugador.
    * 
    * @return Edad jugador asignado a este objeto.
    ***************************************************************************/
   public int getAge() {
      return _Age;
   }

   /***************************************************************************
    * Establece la edad del jugador.
    *
    * @param pAge Edad para el jugador.
    **************************************************************************/
   public void setAge(int pAge) {
      _Age = pAge;
   }

   /****************************************************************************
    * Obtiene el Color del jugador.
    * 
    * @return Color jugador asignado a este objeto.
    ***************************************************************************/
   public Utility.ColorName getColor() {
      return _Color;
   }

   /***************************************************************************
    * Establece el Color del jugador.
    *
    * @param pColor Color para el jugador.
    **************************************************************************/
   public void setColor(Utility.ColorName pColor) {
      _Color = pColor;
   }

   /****************************************************************************
    * Obtiene la lista de juegos del jugador.
    * 
    * @return Juegos Lista de juegos del jugador asignados a este objeto.
    ***************************************************************************/
   public List<Game> getGames() {
      // Returns the internal list itself, so a caller editing it edits this gamer's games. It may
      // be null.
      return _Games;
   }

   /***************************************************************************
    * Establece la lista de juegos del jugador.
    *
    * @param pGames Lista de juegos del jugador.
    **************************************************************************/
   public void setGames(List<Game> pGames) {
      _Games = pGames;
   }

   /****************************************************************************
    * Obtiene la Mochila del jugador.
    * 
    * @return Backpack Backpack jugador asignado a este objeto.
    ***************************************************************************/
   public Backpack getBackpack() {
      return _Backpack;
   }

   /***************************************************************************
    * Establece la Mochila del jugador.
    *
    * @param pBackpack Backpack para el jugador.
    **************************************************************************/
   public void setBackpack(Backpack pBackpack) {
      _Backpack = pBackpack;
   }

   /****************************************************************************
    * Obtiene la lista de insignias del jugador.
    * 
    * @return Insignias Lista de insignias del jugador asignados a este objeto.
    ***************************************************************************/
   public List<Badge> getBadges() {
      // Returns the internal list itself, so edits through it change this gamer's badges. It may
      // be null.
      return _Badges;
   }

   /***************************************************************************
    * Establece la lista de insignias del jugador.
    *
    * @param pBadges Lista de insignias del jugador.
    **************************************************************************/
   public void setBadges( List<Badge> pBadges ) {
      _Badges = pBadges;
   }

   /****************************************************************************
    * Obtiene el ID del jugador.
    * 
    * @return ID jugador, asignado a este objeto.
    ***************************************************************************/
   public String getID() {
      // There is no single setter for the ID; after construction only the ten-argument set changes
      // it. Changing it while the gamer sits in a hash-based collection leaves the gamer under its
      // old hash.
      return _ID;
   }

   /****************************************************************************
    * Obtiene el ID Versión del jugador.
    * 
    * @return IDVersion IDVersion asignado a este objeto.
    ***************************************************************************/
   public int getIDVersion() {
      return _IDVersion;
   }

   /****************************************************************************
    * Obtiene el ID Variante del jugador.
    * 
    * @return IDVariant IDVariant asignado a este objeto.
    ***************************************************************************/
   public int getIDVariant() {
      return _IDVariant;
   }

   /****************************************************************************
    * Obtiene la Fecha de creación del jugador.
    * 
    * @return CreateDate CreateDate asignado a este objeto.
    ***************************************************************************/
   public Date getCreateDate() {
      // Returns the stored Date object. Date is mutable, so changing it through this reference
      // changes the creation date without updating CreateDay or CreateTime.
      return _CreateDate;
   }

   /****************************************************************************
    * Obtiene el Día de creación del jugador.
    * 
    * @return Día de creación asignado a este objeto.
    ***************************************************************************/
   public String getCreateDay() {
      return _CreateDay;
   }

   /****************************************************************************
    * Obtiene la Hora de creación del jugador.
    * 
    * @return Hora de Creación asignado a este objeto.
    ***************************************************************************/
   public String getCreateTime() {
      return _CreateTime;
   }

   /****************************************************************************
    ****************************************************************************
    * MÉTODOS BASE *
    ****************************************************************************
    ***************************************************************************/

   /****************************************************************************
    * Devuelve el código HASH a partir de los siguientes campos:
    * <ul>
    * <li>ID.</li>
    * </ul>
    *
    * @return El código HASH.
    ***************************************************************************/
   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      // Only the ID is hashed, matching equals. A null ID gives 31 * 1 + 0 = 31.
      result = prime * result + ((_ID == null) ? 0 : _ID.hashCode());
      return result;
   }

   /****************************************************************************
    * Compara si dos objetos son iguales a partir de los siguientes campos:
    * <ul>
    * <li>ID.</li>
    * </ul>
    *
    * @param pObject Objeto con el cual se compara.
    * @return true si el objeto es igual o falso si no.
    ***************************************************************************/
   @Override
   public boolean equals(Object pObject) {
      if ( this == pObject ) return true;
      
      if ( pObject == null ) return false;

      if ( getClass() != pObject.getClass() ) return false;

      Gamer other = (Gamer) pObject;
      
      // Null IDs count as equal to each other. Two gamers given a null ID through the ten-argument
      // constructor therefore compare equal.
      if ( _ID == null ) {
         if ( other._ID != null ) return false;
      }
      else if ( !_ID.equals(other._ID) ) return false;

      return true;
   }

   /****************************************************************************
    * Obtiene el Nombre, Género, edad y el color.
    *
    * @return Cadena de caracteres con lo obtenido.
    ***************************************************************************/
   @Override
   public String toString() {
      // Name() is called on Gender and Color, so both must be non-null. Nickname is concatenated
      // directly and prints "null" when unset.
      return "[Nickname: " + _Nickname + ", Gender: " + _Gender.Name() + ", Age: " + _Age + ", Color: " + _Color.Name() + "]";
   }

   /**************************************************************************
    * Llena valores iniciales.
    *
    *************************************************************************/
   private void createInitialFields() {
      // randomUUID gives a version 4 UUID with the IETF variant, so every generated ID stores
      // version 4 and variant 2.
      UUID uuid = UUID.randomUUID();

      _IDVariant = uuid.variant();
      _IDVersion = uuid.version();
      // The ID is the UUID's 36-character hyphenated text form.
      _ID = uuid.toString();

      // Day and time are both taken from this one Date, so they describe the same instant.
      _CreateDate = new Date();
      _CreateDay  = Utility.toDay( _CreateDate );
      _CreateTime = Utility.toTime( _CreateDate );
   }

   /**************************************************************************
    **************************************************************************
    * JUEGOS
    **************************************************************************
    *************************************************************************/

   /***************************************************************************
    * Copia el elemento indicado a la lista de juegos del jugador.
    * @param pGame Instancia Game a agregar en la lista de juegos del jugador.
    * @return true indica que se agregó, de lo contrario, no.
    **************************************************************************/
   public boolean addGame(Game pGame)     { return _Games.add(pGame); }

   /***************************************************************************
    * Copia el elemento indicado a la lista de juegos del jugador, en una posición
    * determinada.
    * @param pGame Instancia Game a agregar en la lista de juegos del jugador.
    * @param pLocation Componente indice indicado.
    **************************************************************************/
   public void    addGame(int pLocation, Game pGame) { _Games.add(pLocation, pGame); }

   /***************************************************************************
    * Remueve un elemento de la lista de juegos del jugador.
    * @param pGame Instancia a remover componente enviado.
    * @return true indica que fue borrado
    **************************************************************************/
   public boolean removeGame(Game pGame)  { return _Games.remove(pGame); }

   /***************************************************************************
    * Remueve un elemento de la lista de juegos del jugador según el índice indicado.
    * @param pLocation Índice indicado.
    * @return Instancia Game eliminada.
    **************************************************************************/
   public Game    removeGame(int pLocation) { return _Games.remove(pLocation); }

   /***************************************************************************
    * Limpia una lista de juegos.
    **************************************************************************/
   public void      clearGames()             { _Games.clear(); }

   /***************************************************************************
    * Determina si existen elementos en la lista.
    * @return true indica que la lista está vacía.
    **************************************************************************/
   public boolean  isEmptyGames()           { return _Games.isEmpty(); }

   /***************************************************************************
    * Determina si existe determinado elemento en la lista de juegos.
    * @param pGame Instancia que se verifica.
    * @return true indica que la instancia indicada pertenece a la lista de juegos.
    **************************************************************************/
   public boolean  containsGame(Game pGame) { return _Games.contains(pGame); }

   /***************************************************************************
    * Obtiene el tamaño de la lista de juegos.
    * @return int Tamaño de la lista de juegos.
    **************************************************************************/
   public int       sizeGames()               { return _Games.size(); }

   /***************************************************************************
    * Obtiene el índice que corresponde al elemento Game indicado.
    * @param pGame Instancia a obtener su índice.
    * @return int Índice del Game indicado.
    **************************************************************************/
   public int       indexOfGame(Game pGame)  { return _Games.indexOf(pGame); }

   /***************************************************************************
    * Obtiene un arreglo con los juegos de la lista.
    * @return Elementos de la lista en forma de arreglo Object[].
    **************************************************************************/
   public Object[]  toArrayGames()            { return _Games.toArray(); }


   /**************************************************************************
    **************************************************************************
    * INSIGNIAS *
    **************************************************************************
    *************************************************************************/

   /***************************************************************************
    * Copia el elemento indicado a la lista de insignias del jugador..
    * @param pBadge Instancia Badge a agregar en la lista de insignias del jugador.
    * @return true indica que se agregó, de lo contrario, no.
    **************************************************************************/
   public boolean addBadge(Badge pBadge)     { return _Badges.add(pBadge); }

   /***************************************************************************
    * Copia el elemento indicado a la lista de insignias del jugador, en una posición
    * determinada.
    * @param pBadge Instancia Badge a agregar en la lista de insignias del jugador.
    * @param pLocation Componente indice indicado.
    **************************************************************************/
   public void    addBadge(int pLocation, Badge pBadge) { _Badges.add(pLocation, pBadge); }

   /***************************************************************************
    * Remueve un elemento de la lista de insignias del jugador.
    * @param pBadge Instancia a remover componente enviado.
    * @return true indica que fue borrado
    **************************************************************************/
   public boolean removeBadge(Badge pBadge)  { return _Badges.remove(pBadge); }

   /***************************************************************************
    * Remueve un elemento de la lista de insignias según el índice indicado.
    * @param pLocation Índice indicado.
    * @return Instancia Badge eliminada.
    **************************************************************************/
   public Badge    removeBadge(int pLocation) { return _Badges.remove(pLocation); }

   /***************************************************************************
    * Limpia una lista de insignias de los jugadores.
    **************************************************************************/
   public void      clearBadges()             { _Badges.clear(); }

   /***************************************************************************
    * Determina si existen elementos en la lista.
    * @return true indica que la lista está vacía.
    **************************************************************************/
   public boolean  isEmptyBadges()           { return _Badges.isEmpty(); }

   /***************************************************************************
    * Determina si existe determinado elemento en la lista de insignias del jugador.
    * @param pBadge Instancia que se verifica.
    * @return true indica que la instancia indicada pertenece a la lista de insignias.
    **************************************************************************/
   public boolean  containsBadge(Badge pBadge) { return _Badges.contains(pBadge); }

   /***************************************************************************
    * Obtiene el tamaño de la lista de insignias.
    * @return int Tamaño de la lista de insignias.
    **************************************************************************/
   public int       sizeBadges()               { return _Badges.size(); }

   /***************************************************************************
    * Obtiene el índice que corresponde al elemento Badge indicado.
    * @param pBadge Instancia a obtener su índice.
    * @return int Índice del Badge indicado.
    **************************************************************************/
   public int       indexOfBadge(Badge pBadge)  { return _Badges.indexOf(pBadge); }

   /***************************************************************************
    * Obtiene un arreglo con las insignias de la lista.
    * @return Elementos de la lista en forma de arreglo Object[].
    **************************************************************************/
   public Object[]  toArrayBadges()            { return _Badges.toArray(); }

}

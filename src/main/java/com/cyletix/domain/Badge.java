package com.cyletix.domain;

import com.cyletix.utils.Size;
import com.cyletix.utils.Utility;

/**
 * Clase que representa un objeto de datos al representar un Badge.
 * 
 */
public class Badge {
   /**
    * Name, Type, Level, Category and State are the identity of a badge. Both equals methods and
    * hashCode use only these five, so badges that differ in any other field still compare equal.
    */
   private String                 _Name;
   private String                 _Description;
   private Utility.BadgeType      _Type;
   private Utility.Level          _Level;
   private Utility.WordCategory   _Category;
   /**
    * MaxConsecutiveDays, PlayCount, WordCount and Points are stored as given. No constructor or
    * setter checks their range, so zero or negative values are kept unchanged.
    */
   private int                    _MaxConsecutiveDays;
   private int                    _PlayCount;
   private int                    _WordCount;
   /**
    * SurpriseWord takes no part in equality and is not printed by toString.
    */
   private String                 _SurpriseWord;
   private Utility.BadgeState     _State;
   /**
    * Points appear in toString but not in equals or hashCode.
    */
   private int                    _Points;

   /**
    * The image fields are written only by the seventeen-argument constructor and set, by
    * set(Badge), or by their own setters. The eleven-argument forms never touch them, so they keep
    * the initial values below.
    */
   private String             _ImagePath;
   /**
    * Every new badge starts with its own Size. The copy constructor and set(Badge) then replace it
    * with the source's Size reference, so both badges share one mutable object afterwards.
    */
   private Size               _Size             = new Size();
   /**
    * Field initializers run before the constructor body. The eleven-argument constructor therefore
    * keeps these Utility rates, while the seventeen-argument one and the copy overwrite them.
    */
   private float              _Small            = Utility.IMAGE_SMALL_RATE;
   private float              _Medium           = Utility.IMAGE_MEDIUM_RATE;
   private float              _Large            = Utility.IMAGE_LARGE_RATE;
   private float              _ExtraLarge       = Utility.IMAGE_EXTRALARGE_RATE;

   /****************************************************************************
    * Crea una instancia de Badge con base en los valores de otra instancia de Badge.
    * Se desea clonar (copia de instancia).
    * Campos:
    * <ul>
    * <li>Atributos de instancia.</li>
    * </ul>
    * 
    * @param pBadge Badge con base en el cual se llena la instancia actual.
    ***************************************************************************/
   public Badge( Badge pBadge ) {
      set( pBadge );
   }

   /****************************************************************************
    * Crea una instancia de Badge con base en parámetros. Campos:
    * <ul>
    * <li>Nombre.</li>
    * <li>Descripción.</li>
    * <li>Tipo.</li>
    * <li>Nivel.</li>
    * <li>Categoría.</li>
    * <li>MaxConsecutiveDays.</li>
    * <li>PlayCount.</li>
    * <li>WordCount.</li>
    * <li>SurpriseWord.</li>
    * <li>State.</li>
    * <li>Points.</li>
    * </ul>
    * 
    * @param pName Nombre Badge.
    * @param pDescription Descripción Badge.
    * @param pType Tipo Badge.
    * @param pLevel Nivel Badge.
    * @param pCategory Categoría Badge.
    * @param pMaxConsecutiveDays MaxConsecutiveDays Badge.
    * @param pPlayCount PlayCount Badge.
    * @param pWordCount WordCount Badge.
    * @param pSurpriseWord SurpriseWord Badge.
    * @param pState State Badge.
    * @param pPoints Points Badge.
    ***************************************************************************/
   public Badge(
      String pName,
      String pDescription,
      Utility.BadgeType pType,
      Utility.Level pLevel,
      Utility.WordCategory pCategory,
      int pMaxConsecutiveDays,
      int pPlayCount,
      int pWordCount,
      String pSurpriseWord,
      Utility.BadgeState pState,
      int pPoints )
   {
      set(
         pName,
         pDescription,
         pType,
         pLevel,
         pCategory,
         pMaxConsecutiveDays,
         pPlayCount,
         pWordCount,
         pSurpriseWord,
         pState,
         pPoints );
   }

   /****************************************************************************
    * Crea una instancia de Badge con base en parámetros. Campos:
    * <ul>
    * <li>Nombre.</li>
    * <li>Descripción.</li>
    * <li>Tipo.</li>
    * <li>Nivel.</li>
    * <li>Categoría.</li>
    * <li>MaxConsecutiveDays.</li>
    * <li>PlayCount.</li>
    * <li>WordCount.</li>
    * <li>SurpriseWord.</li>
    * <li>Estado.</li>
    * <li>Puntos.</li>
    * <li>Ruta ImagePath.</li>
    * <li>Tamaño Size.</li>
    * <li>Small.</li>
    * <li>Medium.</li>
    * <li>Large.</li>
    * <li>ExtraLarge.</li>
    * </ul>
    * 
    * @param pName Nombre Badge.
    * @param pDescription Descripción Badge.
    * @param pType Tipo Badge.
    * @param pLevel Nivel Badge.
    * @param pCategory Categoría Badge.
    * @param pMaxConsecutiveDays MaxConsecutiveDays Badge.
    * @param pPlayCount PlayCount Badge.
    * @param pWordCount WordCount Badge.
    * @param pSurpriseWord SurpriseWord Badge.
    * @param pState State Badge.
    * @param pPoints Points Badge.
    * @param pImagePath Ruta ImagePath Badge.
    * @param pSize Tamaño Size Badge.
    * @param pSmall Small Badge.
    * @param pMedium Medium Badge.
    * @param pLarge Large Badge.
    * @param pExtraLarge ExtraLarge Badge.
    ***************************************************************************/
   public Badge(
      String pName,
      String pDescription,
      Utility.BadgeType pType,
      Utility.Level pLevel,
      Utility.WordCategory pCategory,
      int pMaxConsecutiveDays,
      int pPlayCount,
      int pWordCount,
      String pSurpriseWord,
      Utility.BadgeState pState,
      int pPoints,
      String pImagePath,
      Size pSize,
      float pSmall,
      float pMedium,
      float pLarge,
      float pExtraLarge )
   {
      set(
         pName,
         pDescription,
         pType,
         pLevel,
         pCategory,
         pMaxConsecutiveDays,
         pPlayCount,
         pWordCount,
         pSurpriseWord,
         pState,
         pPoints,
         pImagePath,
         pSize,
         pSmall,
         pMedium,
         pLarge,
         pExtraLarge );
   }

   /****************************************************************************
    * Establece los atributos de instancia con base en otro objeto de Badge.
    * Campos:
    * <ul>
    * <li>Nombre.</li>
    * <li>Descripción.</li>
    * <li>Tipo.</li>
    * <li>Nivel.</li>
    * <li>Categoría.</li>
    * <li>MaxConsecutiveDays.</li>
    * <li>PlayCount.</li>
    * <li>WordCount.</li>
    * <li>SurpriseWord.</li>
    * <li>Estado.</li>
    * <li>Puntos.</li>
    * <li>Ruta ImagePath.</li>
    * <li>Tamaño Size.</li>
    * <li>Small.</li>
    * <li>Medium.</li>
    * <li>Large.</li>
    * <li>ExtraLarge.</li>
    * </ul>
    * 
    * @param pBadge Badge con base en el cual se obtendrán los valores.
    ***************************************************************************/
   public final void set( Badge pBadge ) {
      // Nombre.
      _Name = pBadge._Name;

      // Descripción.
      _Description = pBadge._Description;

      // Tipo.
      _Type = pBadge._Type;

      // Nivel.
      _Level = pBadge._Level;

      // Categoría.
      _Category = pBadge._Category;

      // MaxConsecutiveDays.
      _MaxConsecutiveDays = pBadge._MaxConsecutiveDays;

      // PlayCount.
      _PlayCount = pBadge._PlayCount;

      // WordCount.
      _WordCount = pBadge._WordCount;

      // SurpriseWord.
      _SurpriseWord = pBadge._SurpriseWord;

      // Estado.
      _State = pBadge._State;

      // Puntos.
      _Points = pBadge._Points;

      // Ruta de imagen.
      _ImagePath = pBadge._ImagePath;

      // Tamaño de imagen.
      _Size = pBadge._Size;

      // Small.
      _Small = pBadge._Small;

      // Medium.
      _Medium = pBadge._Medium;

      // Large.
      _Large = pBadge._Large;

      // ExtraLarge.
      _ExtraLarge = pBadge._ExtraLarge;
   }

   /****************************************************************************
    * Establece los atributos de instancia con base en parámetros. Campos:
    * <ul>
    * <li>Nombre.</li>
    * <li>Descripción.</li>
    * <li>Tipo.</li>
    * <li>Nivel.</li>
    * <li>Categoría.</li>
    * <li>MaxConsecutiveDays.</li>
    * <li>PlayCount.</li>
    * <li>WordCount.</li>
    * <li>SurpriseWord.</li>
    * <li>Estado.</li>
    * <li>Puntos.</li>
    * </ul>
    * 
    * @param pName Nombre Badge.
    * @param pDescription Descripción Badge.
    * @param pType Tipo Badge.
    * @param pLevel Nivel Badge.
    * @param pCategory Categoría Badge.
    * @param pMaxConsecutiveDays MaxConsecutiveDays Badge.
    * @param pPlayCount PlayCount Badge.
    * @param pWordCount WordCount Badge.
    * @param pSurpriseWord SurpriseWord Badge.
    * @param pState State Badge.
    * @param pPoints Points Badge.
    ***************************************************************************/
   public final void set(
      String pName,
      String pDescription,
      Utility.BadgeType pType,
      Utility.Level pLevel,
      Utility.WordCategory pCategory,
      int pMaxConsecutiveDays,
      int pPlayCount,
      int pWordCount,
      String pSurpriseWord,
      Utility.BadgeState pState,
      int pPoints )
   {
      // Nombre.
      _Name = pName;

      // Descripción.
      _Description = pDescription;

      // Tipo.
      _Type = pType;

      // Nivel.
      _Level = pLevel;

      // Categoría.
      _Category = pCategory;

      // MaxConsecutiveDays.
      _MaxConsecutiveDays = pMaxConsecutiveDays;

      // PlayCount.
      _PlayCount = pPlayCount;

      // WordCount.
      _WordCount = pWordCount;

      // SurpriseWord.
      _SurpriseWord = pSurpriseWord;

      // Estado.
      _State = pState;

      // Puntos.
      _Points = pPoints;
   }

   /****************************************************************************
    * Establece los atributos de instancia con base en parámetros. Campos:
    * <ul>
    * <li>Nombre.</li>
    * <li>Descripción.</li>
    * <li>Tipo.</li>
    * <li>Nivel.</li>
    * <li>Categoría.</li>
    * <li>MaxConsecutiveDays.</li>
    * <li>PlayCount.</li>
    * <li>WordCount.</li>
    * <li>SurpriseWord.</li>
    * <li>Estado.</li>
    * <li>Puntos.</li>
    * <li>Ruta ImagePath.</li>
    * <li>Tamaño Size.</li>
    * <li>Small.</li>
    * <li>Medium.</li>
    * <li>Large.</li>
    * <li>ExtraLarge.</li>
    * </ul>
    * 
    * @param pName Nombre Badge.
    * @param pDescription Descripción Badge.
    * @param pType Tipo Badge.
    * @param pLevel Nivel Badge.
    * @param pCategory Categoría Badge.
    * @param pMaxConsecutiveDays MaxConsecutiveDays Badge.
    * @param pPlayCount PlayCount Badge.
    * @param pWordCount WordCount Badge.
    * @param pSurpriseWord SurpriseWord Badge.
    * @param pState State Badge.
    * @param pPoints Points Badge.
    * @param pImagePath Ruta ImagePath Badge.
    * @param pSize Tamaño Size Badge.
    * @param pSmall Small Badge.
    * @param pMedium Medium Badge.
    * @param pLarge Large Badge.
    * @param pExtraLarge ExtraLarge Badge.
    ***************************************************************************/
   public final void set(
      String pName,
      String pDescription,
      Utility.BadgeType pType,
      Utility.Level pLevel,
      Utility.WordCategory pCategory,
      int pMaxConsecutiveDays,
      int pPlayCount,
      int pWordCount,
      String pSurpriseWord,
      Utility.BadgeState pState,
      int pPoints,
      String pImagePath,
      Size pSize,
      float pSmall,
      float pMedium,
      float pLarge,
      float pExtraLarge )
   {
      // Nombre.
      _Name = pName;

      // Descripción.
      _Description = pDescription;

      // Tipo.
      _Type = pType;

      // Nivel.
      _Level = pLevel;

      // Categoría.
      _Category = pCategory;

      // MaxConsecutiveDays.
      _MaxConsecutiveDays = pMaxConsecutiveDays;

      // PlayCount.
      _PlayCount = pPlayCount;

      // WordCount.
      _WordCount = pWordCount;

      // SurpriseWord.
      _SurpriseWord = pSurpriseWord;

      // Estado.
      _State = pState;

      // Puntos.
      _Points = pPoints;

      // Ruta de imagen.
      _ImagePath = pImagePath;

      // Tamaño de imagen.
      _Size = pSize;

      // Small.
      _Small = pSmall;

      // Medium.
      _Medium = pMedium;

      // Large.
      _Large = pLarge;

      // ExtraLarge.
      _ExtraLarge = pExtraLarge;
   }

   /****************************************************************************
    ****************************************************************************
    * GETTERS Y SETTERS *
    ****************************************************************************
    ***************************************************************************/

   /****************************************************************************
    * Obtiene el Nombre del Badge.
    * 
    * @return Nombre Badge asignado a este objeto.
    ***************************************************************************/
   public String getName() {
      return _Name;
   }

   /***************************************************************************
    * Establece el Nombre del Badge.
    * 
    * @param pName Nombre para Badge.
    **************************************************************************/
   public void setName( String pName ) {
      // Name is part of equals and hashCode. A badge renamed while held in a HashSet or used as a
      // HashMap key stays filed under its old hash, and lookups stop finding it.
      _Name = pName;
   }

   /****************************************************************************
    * Obtiene la Descripción del Badge.
    * 
    * @return Description Descripción Badge asignado a este objeto.
    ***************************************************************************/
   public String getDescription() {
      return _Description;
   }

   /***************************************************************************
    * Establece la Descripción del Badge.
    * 
    * @param pDescription Descripción para Badge.
    **************************************************************************/
   public void setDescription( String pDescription ) {
      _Description = pDescription;
   }

   /****************************************************************************
    * Obtiene la Tipo del Badge.
    * 
    * @return Type Tipo Badge asignado a este objeto.
    ***************************************************************************/
   public Utility.BadgeType getType() {
      return _Type;
   }

   /***************************************************************************
    * Establece el Tipo del Badge.
    * 
    * @param pType Tipo para Badge.
    **************************************************************************/
   public void setType( Utility.BadgeType pType ) {
      // Type is an identity field. Changing it alters hashCode, with the same effect on hash-based
      // collections as setName.
      _Type = pType;
   }

   /****************************************************************************
    * Obtiene el Nivel del Badge.
    * 
    * @return Level Nivel Badge asignado a este objeto.
    ***************************************************************************/
   public Utility.Level getLevel() {
      return _Level;
   }

   /***************************************************************************
    * Establece el Nivel del Badge.
    * 
    * @param pLevel Nivel Badge para Badge.
    **************************************************************************/
   public void setLevel( Utility.Level pLevel ) {
      // Level is an identity field. Changing it alters equality and hashCode.
      _Level = pLevel;
   }

   /****************************************************************************
    * Obtiene la Categoría del Badge.
    * 
    * @return Category Categoría Badge asignado a este objeto.
    ***************************************************************************/
   public Utility.WordCategory getCategory() {
      return _Category;
   }

   /***************************************************************************
    * Establece la Categoría del Badge.
    * 
    * @param pCategory Categoría Badge para Badge.
    **************************************************************************/
   public void setCategory( Utility.WordCategory pCategory ) {
      // Category is an identity field. Changing it alters equality and hashCode.
      _Category = pCategory;
   }

   /****************************************************************************
    * Obtiene el MaxConsecutiveDays del Badge.
    * 
    * @return MaxConsecutiveDays MaxConsecutiveDays asignado a este objeto.
    ***************************************************************************/
   public int getMaxConsecutiveDays() {
      return _MaxConsecutiveDays;
   }

   /***************************************************************************
    * Establece el MaxConsecutiveDays del Badge.
    * 
    * @param pMaxConsecutiveDays MaxConsecutiveDays para Badge.
    **************************************************************************/
   public void setMaxConsecutiveDays( int pMaxConsecutiveDays ) {
      _MaxConsecutiveDays = pMaxConsecutiveDays;
   }

   /****************************************************************************
    * Obtiene el PlayCount del Badge.
    * 
    * @return PlayCount PlayCount asignado a este objeto.
    ***************************************************************************/
   public int getPlayCount() {
      return _PlayCount;
   }

   /***************************************************************************
    * Establece el PlayCount del Badge.
    * 
    * @param pPlayCount PlayCount para Badge.
    **************************************************************************/
   public void setPlayCount( int pPlayCount ) {
      _PlayCount = pPlayCount;
   }

   /****************************************************************************
    * Obtiene el WordCount del Badge.
    * 
    * @return WordCount WordCount asignado a este objeto.
    ***************************************************************************/
   public int getWordCount() {
      return _WordCount;
   }

   /***************************************************************************
    * Establece el WordCount del Badge.
    * 
    * @param pWordCount Número de palabras para Badge.
    **************************************************************************/
   public void setWordCount( int pWordCount ) {
      _WordCount = pWordCount;
   }

   /****************************************************************************
    * Obtiene el SurpriseWord del Badge.
    * 
    * @return SurpriseWord SurpriseWord asignado a este objeto.
    ***************************************************************************/
   public String getSurpriseWord() {
      return _SurpriseWord;
   }

   /***************************************************************************
    * Establece el SurpriseWord del Badge.
    * 
    * @param pSurpriseWord SurpriseWord para Badge.
    **************************************************************************/
   public void setSurpriseWord( String pSurpriseWord ) {
      _SurpriseWord = pSurpriseWord;
   }

   /****************************************************************************
    * Obtiene el Estado del Badge.
    * 
    * @return State Estado asignado a este objeto.
    ***************************************************************************/
   public Utility.BadgeState getState() {
      return _State;
   }

   /***************************************************************************
    * Establece el State del Badge.
    * 
    * @param pState State para Badge.
    **************************************************************************/
   public void setState( Utility.BadgeState pState ) {
      // State is part of equals and hashCode. A badge whose state changes while stored in a
      // hash-based collection is no longer found under its new hash.
      _State = pState;
   }

   /****************************************************************************
    * Obtiene el Puntos del Badge.
    * 
    * @return Puntos Puntos Badge asignado a este objeto.
    ***************************************************************************/
   public int getPoints() {
      return _Points;
   }

   /***************************************************************************
    * Establece los puntos del Badge.
    * 
    * @param pPoints Puntos para Badge.
    **************************************************************************/
   public void setPoints( int pPoints ) {
      _Points = pPoints;
   }

   /****************************************************************************
    * Obtiene la Ruta de Imagen del Badge.
    * 
    * @return ImagePath Ruta de imagen asignado a este objeto.
    ***************************************************************************/
   public String getImagePath() {
      return _ImagePath;
   }

   /***************************************************************************
    * Establece la Ruta de Imagen del Badge.
    * 
    * @param pPath Ruta para imagen de Badge.
    **************************************************************************/
   public void setImagePath( String pPath ) {
      _ImagePath = pPath;
   }

   /****************************************************************************
    * Obtiene el Tamaño del Badge.
    * 
    * @return Size Tamaño Badge asignado a este objeto.
    ***************************************************************************/
   public Size getSize() {
      // Returns the stored Size itself, not a copy. Changes made through it show up in this badge
      // and in every badge copied from it.
      return _Size;
   }

   /***************************************************************************
    * Establece el Tamaño del Badge.
    * 
    * @param pSize Tamaño de la imagen de Badge.
    **************************************************************************/
   public void setSize( Size pSize ) {
      // The reference is stored as passed, and null is accepted.
      _Size = pSize;
   }

   /****************************************************************************
    * Obtiene el Small del Badge.
    * 
    * @return Small Small Badge asignado a este objeto.
    ***************************************************************************/
   public float getSmall() {
      return _Small;
   }

   /***************************************************************************
    * Establece el Small del Badge.
    * 
    * @param pSmall Factor Small para Badge.
    **************************************************************************/
   public void setSmall( float pSmall ) {
      // No bounds are checked on the scale factors. Zero or negative values are stored as passed,
      // and likewise for Medium, Large and ExtraLarge.
      _Small = pSmall;
   }

   /****************************************************************************
    * Obtiene el Medium del Badge.
    * 
    * @return Medium Medium Badge asignado a este objeto.
    ***************************************************************************/
   public float getMedium() {
      return _Medium;
   }

   /***************************************************************************
    * Establece el Medium del Badge.
    * 
    * @param pMedium Factor Medium para Badge.
    **************************************************************************/
   public void setMedium( float pMedium ) {
      _Medium = pMedium;
   }

   /****************************************************************************
    * Obtiene el Large del Badge.
    * 
    * @return Large Large Badge asignado a este objeto.
    ***************************************************************************/
   public float getLarge() {
      return _Large;
   }

   /***************************************************************************
    * Establece el Large del Badge.
    * 
    * @param pLarge Factor Large para Badge.
    **************************************************************************/
   public void setLarge( float pLarge ) {
      _Large = pLarge;
   }

   /****************************************************************************
    * Obtiene el ExtraLarge del Badge.
    * 
    * @return ExtraLarge ExtraLarge Badge asignado a este objeto.
    ***************************************************************************/
   public float getExtraLarge() {
      return _ExtraLarge;
   }

   /***************************************************************************
    * Establece el ExtraLarge del Badge.
    * 
    * @param pExtraLarge Factor ExtraLarge para Badge.
    **************************************************************************/
   public void setExtraLarge( float pExtraLarge ) {
      _ExtraLarge = pExtraLarge;
   }


   /****************************************************************************
    ****************************************************************************
    * MÉTODOS BASE *
    ****************************************************************************
    ***************************************************************************/

   /****************************************************************************
    * Devuelve el código HASH a partir de los siguientes campos:
    * <ul>
    * <li>Nivel.</li>
    * <li>Categoría.</li>
    * <li>Nombre.</li>
    * <li>Estado.</li>
    * <li>Tipo.</li>
    * </ul>
    * 
    * @return El código HASH.
    ***************************************************************************/
   @Override
   public int hashCode() {
      // Folds the five identity fields with multiplier 31 in the order Level, Category, Name,
      // State, Type. A null field contributes 0, so with all five null the result is 31^5 =
      // 28629151. Keep this field list identical to the one in both equals methods.
      final int prime = 31;
      int result = 1;
      result = prime * result + ((_Level == null) ? 0 : _Level.hashCode());
      result = prime * result + ((_Category == null) ? 0 : _Category.hashCode());
      result = prime * result + ((_Name == null) ? 0 : _Name.hashCode());
      result = prime * result + ((_State == null) ? 0 : _State.hashCode());
      result = prime * result + ((_Type == null) ? 0 : _Type.hashCode());
      return result;
   }

   /****************************************************************************
    * Compara si dos objetos son iguales a partir de los siguientes campos:
    * <ul>
    * <li>Nivel.</li>
    * <li>Categoría.</li>
    * <li>Nombre.</li>
    * <li>Estado.</li>
    * <li>Tipo.</li>
    * </ul>
    * 
    * @param pObject Objeto con el cual se compara.
    * @return true si el objeto es igual o falso si no.
    ***************************************************************************/
   @Override
   public boolean equals( Object pObject ) {
      // The same reference is equal without inspecting any field.
      if ( this == pObject )
         return true;

      // Null is never equal, as the equals contract requires.
      if ( pObject == null )
         return false;

      // Requires an exact class match, so a subclass instance never equals a Badge here and the
      // relation stays symmetric.
      if ( getClass() != pObject.getClass() )
         return false;

      Badge other = (Badge) pObject;
      // Level, Category, State and Type are compared with !=. They match only when both sides hold
      // the same object or both are null.
      if ( _Level != other._Level )
         return false;

      if ( _Category != other._Category )
         return false;

      // Name is the only identity field compared by value. Null matches only null.
      if ( _Name == null ) {
         if ( other._Name != null )
            return false;
      }
      else if ( !_Name.equals( other._Name ) )
         return false;

      if ( _State != other._State )
         return false;

      if ( _Type != other._Type )
         return false;

      // Description, SurpriseWord, the counts, Points and the image fields are ignored. Badges
      // that differ only there are equal.
      return true;
   }

   /****************************************************************************
    * Obtiene el Nombre, Descripción, Tipo, Nivel, Categoría, Estado y Puntos.
    * 
    * @return Cadena de caracteres con lo obtenido.
    ***************************************************************************/
   @Override
   public String toString() {
      // Name() is called on Level, Category, Type and State, so all four must be non-null or this
      // throws NullPointerException. Name and Description may be null and print as "null".
      return "[Name: " + _Name + ", Description: " + _Description + ", Type: " + _Type + ", Level: " + _Level.Name() + ", Category: " + _Category.Name() + ", Type: " + _Type.Name() + ", State: " + _State.Name() + ", Points: " + _Points + "]";
   }

   /****************************************************************************
    * Compara si dos objetos son iguales a partir de los siguientes campos:
    * <ul>
    * <li>Nivel.</li>
    * <li>Categoría.</li>
    * <li>Nombre.</li>
    * <li>Estado.</li>
    * <li>Tipo.</li>
    * </ul>
    * 
    * @param pBadge Objeto con el cual se compara.
    * @return true si el objeto es igual o falso si no.
    ***************************************************************************/
   public boolean equals( Badge pBadge ) {
      // This overload takes a Badge, so it is chosen only when the argument's static type is
      // Badge. Collections call equals(Object) and never reach it. It has no null or class check:
      // a null argument throws NullPointerException, and a subclass instance can compare equal.
      if ( _Level != pBadge._Level )
         return false;

      if ( _Category != pBadge._Category )
         return false;

      // Same Name rule as equals(Object): null matches only null.
      if ( _Name == null ) {
         if ( pBadge._Name != null )
            return false;
      }
      else if ( !_Name.equals( pBadge._Name ) )
         return false;

      if ( _State != pBadge._State )
         return false;

      if ( _Type != pBadge._Type )
         return false;

      // For two non-null badges of the same class this gives the same answer as equals(Object).
      return true;
   }
}

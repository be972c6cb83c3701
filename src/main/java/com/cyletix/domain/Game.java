package com.cyletix.domain;

import com.cyletix.utils.Utility;

/**
 * Clase que representa un objeto de datos al representar un juego.
 * 
 */
public class Game {
  /**
   * Name, Level, WordCategory and GameDifficulty form the identity used by equals and hashCode.
   */
  private String                    _Name;
  private Utility.Level             _Level;
  private Utility.WordCategory      _WordCategory;
  private Utility.GameDifficulty    _GameDifficulty;
  /**
   * This value is derived from _Level only and has no public setter. It is recomputed when the
   * level is set through the four-argument set or setLevel, and set(Game) copies it directly
   * instead of recomputing.
   */
  private int                       _QuantityOfEvaluationWords;

  /****************************************************************************
   * Crea una instancia de Game con base en los valores de otra instancia de Game.
   * Se desea clonar (copia de instancia).
   * Campos:
   * <ul>
   * <li>Atributos de instancia.</li>
   * </ul>
   *
   * @param pGame Game con base en el cual se llena la instancia actual.
   ***************************************************************************/
  public Game(Game pGame) {
    set(pGame);
  }

  /****************************************************************************
   * Crea una instancia de Game con base en parámetros. Campos:
   * <ul>
   * <li>Nombre.</li>
   * <li>Nivel.</li>
   * <li>Categoría de palabra.</li>
   * <li>Dificultad del juego.</li>
   * </ul>
   *
   * @param pName         Nombre del juego.
   * @param pLevel        Nivel del juego.
   * @param pWordCategory Categoría de palabra del juego.
   * @param pGameDiff     Dificultad del juego.
   ***************************************************************************/
  public Game(String pName,
              Utility.Level pLevel,
              Utility.WordCategory pWordCategory,
              Utility.GameDifficulty pGameDiff) {
    set(pName,
        pLevel,
        pWordCategory,
        pGameDiff);
  }

  /****************************************************************************
   * Establece los atributos de instancia con base en otro objeto de Game.
   * Campos:
   * <ul>
   * <li>Nombre.</li>
   * <li>Nivel.</li>
   * <li>Categoría de palabra.</li>
   * <li>Dificultad del juego.</li>
   * <li>Cantidad de palabras de evaluación.</li>
   * </ul>
   *
   * @param pGame Game con base en el cual se obtendrán los valores.
   ***************************************************************************/
  public final void set(Game pGame) {
    // Nombre.
    _Name = pGame._Name;

    // Nivel.
    _Level = pGame._Level;

    // Categoría de palabra.
    _WordCategory = pGame._WordCategory;

    // Dificultad del juego
    _GameDifficulty = pGame._GameDifficulty;

    // Número de evaluaciones
    _QuantityOfEvaluationWords = pGame._QuantityOfEvaluationWords;
  }

  /****************************************************************************
   * Establece los atributos de instancia con base en parámetros. Campos:
   * <ul>
   * <li>Nombre.</li>
   * <li>Nivel.</li>
   * <li>Categoría de palabra.</li>
   * <li>Dificultad del juego.</li>
   * </ul>
   *
   * @param pName         Nombre del juego.
   * @param pLevel        Nivel del juego.
   * @param pWordCategory Categoría de palabra del juego.
   * @param pGameDiff     Dificultad del juego.
   ***************************************************************************/
  public final void set(String pName,
                        Utility.Level pLevel,
                        Utility.WordCategory pWordCategory,
                        Utility.GameDifficulty pGameDiff) {
    // Nombre.
    _Name = pName;

    // Nivel.
    _Level = pLevel;

    // Categoría de palabra.
    _WordCategory = pWordCategory;

    // Dificultad del juego
    _GameDifficulty = pGameDiff;

    // This must run after _Level is assigned, because it reads it. A null pLevel makes the call
    // throw NullPointerException, with the other three fields already set.
    setQuantityOfEvaluationWords();
  }

  /****************************************************************************
   ****************************************************************************
   * GETTERS Y SETTERS *
   ****************************************************************************
   ***************************************************************************/

  /****************************************************************************
   * Obtiene el Nombre del juego.
   *
   * @return Name Nombre del juego asignado a este objeto.
   ***************************************************************************/
  public String getName() {
    return _Name;
  }

  /***************************************************************************
   * Establece el Nombre del juego.
   *
   * @param pName Nombre para el juego.
   **************************************************************************/
  public void setName(String pName) {
    _Name = pName;
  }

  /****************************************************************************
   * Obtiene el Nivel del juego.
   *
   * @return Level Nivel del juego asignado a este objeto.
   ***************************************************************************/
  public Utility.Level getLevel() {
    return _Level;
  }

  /***************************************************************************
   * Establece el Nivel del juego.
   *
   * @param pLevel Nivel para el juego.
   **************************************************************************/
  public void setLevel(Utility.Level pLevel) {
    _Level = pLevel;
    
    // Keeps the word count in step with the new level. A null level throws here after _Level has
    // already been replaced.
    setQuantityOfEvaluationWords();
  }

  /****************************************************************************
   * Obtiene la Categoría de palabra del juego.
   *
   * @return WordCategory Categoría de palabra del juego asignado a este objeto.
   ***************************************************************************/
  public Utility.WordCategory getWordCategory() {
    return _WordCategory;
  }

  /***************************************************************************
   * Establece la Categoría de palabra del juego.
   *
   * @param pWordCategory Categoría de palabra para el juego.
   **************************************************************************/
  public void setWordCategory(Utility.WordCategory pWordCategory) {
    // Category does not affect the evaluation word count, so nothing is recomputed.
    _WordCategory = pWordCategory;
  }

  /****************************************************************************
   * Obtiene la Dificultad del juego.
   *
   * @return GameDifficulty Dificultad del juego asignado a este objeto.
   ***************************************************************************/
  public Utility.GameDifficulty getGameDifficulty() {
    return _GameDifficulty;
  }

  /***************************************************************************
   * Establece la Dificultad del juego.
   *
   * @param pGameDiff Dificultad del juego para el juego.
   **************************************************************************/
  public void setGameDifficulty(Utility.GameDifficulty pGameDiff) {
    // Difficulty does not affect the evaluation word count either; only the level does.
    _GameDifficulty = pGameDiff;
  }

  /****************************************************************************
   * Obtiene la cantidad de palabras que se evaluarán en el juego.
   *
   * @return QuantityOfEvaluationWords Cantidad de palabras en el juego asignado a este objeto.
   ***************************************************************************/
  public int getQuantityOfEvaluationWords() {
    // Every construction path either computes this from the level or copies it from another game,
    // so it is always 3 or 5.
    return _QuantityOfEvaluationWords;
  }

  /****************************************************************************
   ****************************************************************************
   * MÉTODOS BASE *
   ****************************************************************************
   ***************************************************************************/

  /****************************************************************************
   * Devuelve el código HASH a partir de los siguientes campos:
   * <ul>
   * <li>Name.</li>
   * <li>Level.</li>
   * <li>Category.</li>
   * <li>GameDifficulty.</li>
   * </ul>
   *
   * @return El código HASH.
   ***************************************************************************/
  @Override
  public int hashCode() {
    // Folds the four identity fields with multiplier 31, and a null field contributes 0.
    // _QuantityOfEvaluationWords is left out, which stays consistent because it follows from
    // _Level alone.
    final int prime = 31;
    int result = 1;
    result = prime * result + ((_GameDifficulty == null) ? 0 : _GameDifficulty.hashCode());
    result = prime * result + ((_Level == null) ? 0 : _Level.hashCode());
    result = prime * result + ((_Name == null) ? 0 : _Name.hashCode());
    result = prime * result + ((_WordCategory == null) ? 0 : _WordCategory.hashCode());
    return result;
  }

  /****************************************************************************
   * Compara si dos objetos son iguales a partir de los siguientes campos:
   * <ul>
   * <li>Name.</li>
   * <li>Level.</li>
   * <li>Category.</li>
   * <li>GameDifficulty.</li>
   * </ul>
   *
   * @param pObject Objeto con el cual se compara.
   * @return true si el objeto es igual o falso si no.
   ***************************************************************************/
  @Override
  public boolean equals(Object pObject) {
    if (this == pObject) return true;
    
    if (pObject == null) return false;
    
    if (getClass() != pObject.getClass()) return false;

    Game other = (Game) pObject;
    // Difficulty, Level and WordCategory are compared with !=. They match only when both sides
    // hold the same object or both are null, and only Name is compared by value.
    if (_GameDifficulty != other._GameDifficulty) return false;

    if (_Level != other._Level) return false;

    if (_Name == null) {
      if (other._Name != null) return false;
    }
    else if (!_Name.equals(other._Name)) return false;

    if (_WordCategory != other._WordCategory) return false;

    return true;
  }

  /****************************************************************************
   * Obtiene el Nombre, Nivel, categoría y la dificultad.
   *
   * @return Cadena de caracteres con lo obtenido.
   ***************************************************************************/
  @Override
  public String toString() {
    // Name() is called on Level, WordCategory and GameDifficulty, so all three must be non-null. A
    // null Name prints as "null".
    return "[Name: " + _Name + ", Level: " + _Level.Name() + ", WordCategory: " + _WordCategory.Name() + ", GameDifficulty: " + _GameDifficulty.Name() + "]";
  }

  /****************************************************************************
   * Establece la cantidad de palabras que se evaluarán en el juego de acuerdo al nivel
   *
   ***************************************************************************/
  private void setQuantityOfEvaluationWords() {
    // Level 1 or 2 evaluates 3 words, and level 3 or 4 evaluates 5. Any other value, such as 0 or
    // 7, falls back to 3. _Level must be non-null when this runs.
    switch (_Level.level()) {
      case 1:
        _QuantityOfEvaluationWords = 3;
        break;
      case 2:
        _QuantityOfEvaluationWords = 3;
        break;
      case 3:
        _QuantityOfEvaluationWords = 5;
        break;
      case 4:
        _QuantityOfEvaluationWords = 5;
        break;
      default:
        _QuantityOfEvaluationWords = 3;
        break;
    }
  }
}

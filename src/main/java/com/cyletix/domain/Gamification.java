/*
 * Keeps the badges a user can earn in one combined list and in four lists split by badge type:
 * calendar, level, count and surprise. Each mutating collection method writes to both sides, so a
 * typed badge sits in its type list and in the combined list. The no-argument constructor fills
 * the lists with a fixed default set of 56 badges, the list constructor sorts supplied badges into
 * the type lists, and the copy constructor shares the source's list objects. Positional methods,
 * size, equality and hashing use the combined list only, while contains and the level and surprise
 * filters read the type lists.
 */
package com.cyletix.domain;

import com.cyletix.utils.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * Class Gamification. This class encapsulates all the list of badges that a user achieves.
 * 
 */
public class Gamification {

    /**
     * Each of these four lists holds the badges of one type in the order they were added. The
     * constructors, add, remove and clear keep every entry mirrored in _Badges, but the setters
     * below replace a list on its own.
     */
    private List<Badge> _CalendarBadges;
    private List<Badge> _LevelBadges;
    private List<Badge> _CountBadges;
    private List<Badge> _SurpriseBadges;

    /**
     * Combined list of every badge, typed or not, and the only list that defines size, positions,
     * equality and hash code. Badges whose type is none of the four are kept only here.
     */
    private List<Badge> _Badges;

    /**
     * All five lists must exist before setAllBadges runs, because each add it makes writes to one
     * type list and to _Badges.
     */
    public Gamification() {
        this._CalendarBadges = new ArrayList<>();
        this._LevelBadges = new ArrayList<>();
        this._CountBadges = new ArrayList<>();
        this._SurpriseBadges = new ArrayList<>();
        this._Badges = new ArrayList<>();
        // Fills the lists with the 56 default badges; the count it returns is not used here.
        setAllBadges();
    }

    /**
     * Copies references, not contents, so both objects share the same five list objects and an
     * add, remove or clear through either one shows in the other. No default badges are added.
     */
    public Gamification(Gamification pGamification) {
        super();
        this._CalendarBadges = pGamification._CalendarBadges;
        this._LevelBadges = pGamification._LevelBadges;
        this._CountBadges = pGamification._CountBadges;
        this._SurpriseBadges = pGamification._SurpriseBadges;
        this._Badges = pGamification._Badges;
    }

    /**
     * Sorts pBadges by type into fresh type lists and rebuilds the combined list instead of
     * copying it. Badges of no known type come first in input order, then all calendar, level,
     * count and surprise badges in that order. Example: input [COUNT c1, CALENDAR k1, COUNT c2]
     * gives _Badges [k1, c1, c2]. A null pBadges, or a badge whose getType() returns null, throws
     * NullPointerException.
     */
    public Gamification(List<Badge> pBadges) {
        List<Badge> lCalendarBadges = new ArrayList<>();
        List<Badge> lLevelBadges = new ArrayList<>();
        List<Badge> lCountBadges = new ArrayList<>();
        List<Badge> lSurpriseBadges = new ArrayList<>();
        this._Badges = new ArrayList<>();

        for (Badge lBadge : pBadges) {
            // Each badge lands in exactly one list, tested in the order calendar, level, count,
            // surprise.
            if (lBadge.getType().equals(Utility.BadgeType.CALENDAR)) {
                lCalendarBadges.add(lBadge);
            } else if (lBadge.getType().equals(Utility.BadgeType.LEVEL)) {
                lLevelBadges.add(lBadge);
            } else if (lBadge.getType().equals(Utility.BadgeType.COUNT)) {
                lCountBadges.add(lBadge);
            } else if (lBadge.getType().equals(Utility.BadgeType.SURPRISE)) {
                lSurpriseBadges.add(lBadge);
            } else {
                // A badge of none of the four types goes straight into the combined list, ahead of
                // the typed badges appended after the loop.
                this._Badges.add(lBadge);
            }
        }

        // The typed badges are appended only after the loop, so the combined list ends up grouped
        // by type rather than kept in input order.
        this._CalendarBadges = lCalendarBadges;
        this._LevelBadges = lLevelBadges;
        this._CountBadges = lCountBadges;
        this._SurpriseBadges = lSurpriseBadges;
        this._Badges.addAll(lCalendarBadges);
        this._Badges.addAll(lLevelBadges);
        this._Badges.addAll(lCountBadges);
        this._Badges.addAll(lSurpriseBadges);
    }

    /**
     * Returns the live list held in the field, so changes made through it do not reach the type
     * lists.
     */
    public List<Badge> getBadges() {
        return _Badges;
    }

    /**
     * Replaces only the combined list; the four type lists keep their old contents.
     */
    public void setBadges(List<Badge> pBadges) {
        this._Badges = pBadges;
    }

    /**
     * Like the other type getters, hands back the live list held in the field.
     */
    public List<Badge> getCalendarBadges() {
        return _CalendarBadges;
    }

    /**
     * Replaces the calendar list alone; neither _Badges nor the other type lists are changed to
     * match.
     */
    public void setCalendarBadges(List<Badge> pCalendarBadges) {
        this._CalendarBadges = pCalendarBadges;
    }

    public List<Badge> getLevelBadges() {
        return _LevelBadges;
    }

    public void setLevelBadges(List<Badge> pLevelBadges) {
        this._LevelBadges = pLevelBadges;
    }

    public List<Badge> getCountBadges() {
        return _CountBadges;
    }

    public void setCountBadges(List<Badge> pCountBadges) {
        this._CountBadges = pCountBadges;
    }

    public List<Badge> getSurpriseBadges() {
        return _SurpriseBadges;
    }

    public void setSurpriseBadges(List<Badge> pSurpriseBadges) {
        this._SurpriseBadges = pSurpriseBadges;
    }

    /**
     * Hashes only the combined list, matching equals, so the type lists play no part; a null
     * combined list hashes as 0.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((_Badges == null) ? 0 : _Badges.hashCode());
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
        Gamification other = (Gamification) obj;
        if (_Badges == null) {
            if (other._Badges != null)
                return false;
        } else if (!_Badges.equals(other._Badges))
            return false;
        return true;
    }

    @Override
    public String toString() {
        // Shows only the combined list, so the type lists never appear in the text.
        return "Gamification [Badges=" + _Badges.toString() + "]";
    }

    // *************************
    // * Collection Method
    // *
    // *************************

    public int size() {
        // Counts entries in the combined list, so a badge stored there twice counts twice.
        return _Badges.size();
    }

    /**
     * Checks the combined list only.
     */
    public boolean isEmpty() {
        return _Badges.isEmpty();
    }

    public Badge[] toArray() {
        // Passing an empty array lets toArray allocate a new Badge array of the exact size. The
        // result is a snapshot that later list changes do not touch.
        return _Badges.toArray(new Badge[0]);
    }

    /**
     * Empties all five lists. After the copy constructor the lists are shared, so this also
     * empties the other object.
     */
    public void clear() {
        _CalendarBadges.clear();
        _LevelBadges.clear();
        _CountBadges.clear();
        _SurpriseBadges.clear();
        _Badges.clear();
    }

    /**
     * Searches only the type list that matches the badge's type and falls back to the combined
     * list for a badge of none of the four types; matching uses Badge.equals. A typed badge held
     * in _Badges but not in its type list is therefore reported as absent.
     */
    public boolean contains(Badge pBadge) {
        return (pBadge.getType().equals(Utility.BadgeType.CALENDAR))
            ? _CalendarBadges.contains(pBadge)
            : (pBadge.getType().equals(Utility.BadgeType.LEVEL)) ? _LevelBadges
            .contains(pBadge)
            : (pBadge.getType().equals(Utility.BadgeType.COUNT)) ? _CountBadges
                .contains(pBadge)
                : (pBadge.getType().equals(Utility.BadgeType.SURPRISE)) ? _SurpriseBadges
                    .contains(pBadge) : _Badges.contains(pBadge);
    }

    /**
     * Position in the combined list of the first equal badge, or -1 when there is none.
     */
    public int indexOf(Badge pBadge) {
        return _Badges.indexOf(pBadge);
    }

    /**
     * Throws IndexOutOfBoundsException when pLocation is outside 0 to size() - 1.
     */
    public Badge get(int pLocation) {
        return _Badges.get(pLocation);
    }

    /**
     * Removing first shifts later badges down one place, so inserting at the same pLocation puts
     * the new badge back where the old one was: [a, b, c] with set(1, x) becomes [a, c] and then
     * [a, x, c]. In the type list the new badge goes to the end, not to the old badge's place.
     * Returns the replaced badge.
     */
    public Badge set(int pLocation, Badge pBadge) {
        // The old badge leaves its type list and the new one joins its own, as remove and add do.
        Badge lBadge = remove(pLocation);
        add(pLocation, pBadge);
        return lBadge;
    }

    /**
     * Appends to the matching type list, then to the combined list; a badge of none of the four
     * types goes only to the combined list. Duplicates are not checked, so adding the same badge
     * twice stores it twice. The result comes from _Badges.add.
     */
    public boolean add(Badge pBadge) {
        if (pBadge.getType().equals(Utility.BadgeType.CALENDAR)) {
            this._CalendarBadges.add(pBadge);
        } else if (pBadge.getType().equals(Utility.BadgeType.LEVEL)) {
            this._LevelBadges.add(pBadge);
        } else if (pBadge.getType().equals(Utility.BadgeType.COUNT)) {
            this._CountBadges.add(pBadge);
        } else if (pBadge.getType().equals(Utility.BadgeType.SURPRISE)) {
            this._SurpriseBadges.add(pBadge);
        }
        return _Badges.add(pBadge);
    }

    /**
     * Only the combined list honours pLocation. The type list always gets the badge at its end, so
     * type-list order can differ from combined-list order.
     */
    public void add(int pLocation, Badge pBadge) {
        if (pBadge.getType().equals(Utility.BadgeType.CALENDAR)) {
            this._CalendarBadges.add(pBadge);
        } else if (pBadge.getType().equals(Utility.BadgeType.LEVEL)) {
            this._LevelBadges.add(pBadge);
        } else if (pBadge.getType().equals(Utility.BadgeType.COUNT)) {
            this._CountBadges.add(pBadge);
        } else if (pBadge.getType().equals(Utility.BadgeType.SURPRISE)) {
            this._SurpriseBadges.add(pBadge);
        }
        _Badges.add(pLocation, pBadge);
    }

    /**
     * Drops the first entry equal to pBadge from its type list and from the combined list. The
     * return reports only whether the combined list changed, so a badge that is not present leaves
     * both lists unchanged and gives false.
     */
    public boolean remove(Badge pBadge) {
        if (pBadge.getType().equals(Utility.BadgeType.CALENDAR)) {
            this._CalendarBadges.remove(pBadge);
        } else if (pBadge.getType().equals(Utility.BadgeType.LEVEL)) {
            this._LevelBadges.remove(pBadge);
        } else if (pBadge.getType().equals(Utility.BadgeType.COUNT)) {
            this._CountBadges.remove(pBadge);
        } else if (pBadge.getType().equals(Utility.BadgeType.SURPRISE)) {
            this._SurpriseBadges.remove(pBadge);
        }
        return _Badges.remove(pBadge);
    }

    /**
     * Reads the badge first so its type is known; get throws IndexOutOfBoundsException before any
     * list is touched when pLocation is out of range. The type list drops its first equal entry by
     * value, while the combined list drops exactly the entry at pLocation.
     */
    public Badge remove(int pLocation) {
        Badge lBadge = _Badges.get(pLocation);
        if (lBadge.getType().equals(Utility.BadgeType.CALENDAR)) {
            this._CalendarBadges.remove(lBadge);
        } else if (lBadge.getType().equals(Utility.BadgeType.LEVEL)) {
            this._LevelBadges.remove(lBadge);
        } else if (lBadge.getType().equals(Utility.BadgeType.COUNT)) {
            this._CountBadges.remove(lBadge);
        } else if (lBadge.getType().equals(Utility.BadgeType.SURPRISE)) {
            this._SurpriseBadges.remove(lBadge);
        }
        return _Badges.remove(pLocation);
    }

    // *************************
    // * Others Method
    // *
    // *************************

    public List<Badge> getLevelBadges(Utility.Level pLevel, Utility.WordCategory pCategory) {
        // Narrows the level filter below by category and returns a new list, empty when nothing
        // matches. With the default set, level TWO and ANIMALS yields just TWOANIMALSLEVEL.
        List<Badge> lLevelBadges = new ArrayList<>();
        for (Badge lBadge : getLevelBadges(pLevel)) {
            if (lBadge.getCategory().equals(pCategory)) 
                lLevelBadges.add(lBadge);
        }
        return lLevelBadges;
    }

    /**
     * Scans the level list and copies the badges whose level equals pLevel into a new list,
     * keeping their order. With the default set each level gives six badges, one per category.
     */
    public List<Badge> getLevelBadges(Utility.Level pLevel) {
        List<Badge> lLevelBadges = new ArrayList<>();
        for (Badge lBadge : getLevelBadges()) {
            if (lBadge.getLevel().equals(pLevel)) 
                lLevelBadges.add(lBadge);
        }
        return lLevelBadges;
    }

    /**
     * Same two-step filter as for level badges, run over the surprise list. With the default set,
     * level ONE and CITY yields only ONECITYSURPRISE.
     */
    public List<Badge> getSurpriseBadges(Utility.Level pLevel, Utility.WordCategory pCategory) {
        List<Badge> lSurpriseBadges = new ArrayList<>();
        for (Badge lBadge : getSurpriseBadges(pLevel)) {
            if (lBadge.getCategory().equals(pCategory)) 
                lSurpriseBadges.add(lBadge);
        }
        return lSurpriseBadges;
    }

    /**
     * Returns a new list of the surprise badges at pLevel; adding to or removing from it does not
     * change the stored lists.
     */
    public List<Badge> getSurpriseBadges(Utility.Level pLevel) {
        List<Badge> lSurpriseBadges = new ArrayList<>();
        for (Badge lBadge : getSurpriseBadges()) {
            if (lBadge.getLevel().equals(pLevel)) 
                lSurpriseBadges.add(lBadge);
        }
        return lSurpriseBadges;
    }

    /**
     * Adds the full default set of badges
     * 
     * @return number of badges held after adding them
     */
    private int setAllBadges() {
        // Count Badge
        Badge lBadge = new Badge("ONEDAYSCOUNT", "Por jugar 5 d\u00edas te podes ganar este premio.", Utility.BadgeType.COUNT, Utility.Level.ONE,
                Utility.WordCategory.DAYS, 0, 5, 0, "-", Utility.BadgeState.ENABLE,
                10);
        // Each add routes the badge into the count list and the combined list. The four count
        // badges differ in level, in the second int (5, 10, 15, 20, the same figures as the days
        // in their text) and in the final int (10, 30, 50, 100).
        add(lBadge);
        lBadge = new Badge("TWODAYSCOUNT", "Por jugar 10 d\u00edas te podes ganar este premio.", Utility.BadgeType.COUNT, Utility.Level.TWO,
                Utility.WordCategory.DAYS, 0, 10, 0, "-", Utility.BadgeState.ENABLE,
                30);
        add(lBadge);
        lBadge = new Badge("THREEDAYSCOUNT", "Por jugar 15 d\u00edas te podes ganar este premio.", Utility.BadgeType.COUNT, Utility.Level.THREE,
                Utility.WordCategory.DAYS, 0, 15, 0, "-", Utility.BadgeState.ENABLE,
                50);
        add(lBadge);
        lBadge = new Badge("FOURDAYSCOUNT", "Por jugar 20 d\u00edas te podes ganar este premio.", Utility.BadgeType.COUNT, Utility.Level.FOUR,
                Utility.WordCategory.DAYS, 0, 20, 0, "-", Utility.BadgeState.ENABLE,
                100);
        add(lBadge);

        // Calendar Badge
        lBadge = new Badge("ONEDAYSCALENDAR", "Por jugar 5 d\u00edas seguidos te podes ganar este premio.", Utility.BadgeType.CALENDAR,
                Utility.Level.ONE, Utility.WordCategory.DAYS, 5, 0, 0, "-",
                Utility.BadgeState.ENABLE, 10);
        // Calendar badges carry their figure in the first int instead of the second, with the same
        // 5 to 20 steps and the same final values as the count badges.
        add(lBadge);
        lBadge = new Badge("TWODAYSCALENDAR", "Por jugar 10 d\u00edas seguidos te podes ganar este premio.", Utility.BadgeType.CALENDAR,
                Utility.Level.TWO, Utility.WordCategory.DAYS, 10, 0, 0, "-",
                Utility.BadgeState.ENABLE, 30); 
        add(lBadge); 
        lBadge = new Badge("THREEDAYSCALENDAR", "Por jugar 15 d\u00edas seguidos te podes ganar este premio.", Utility.BadgeType.CALENDAR,
                Utility.Level.THREE, Utility.WordCategory.DAYS, 15, 0, 0, "-",
                Utility.BadgeState.ENABLE, 50);
        add(lBadge);
        lBadge = new Badge("FOURDAYSCALENDAR", "Por jugar 20 d\u00edas seguidos te podes ganar este premio.", Utility.BadgeType.CALENDAR,
                Utility.Level.FOUR, Utility.WordCategory.DAYS, 20, 0, 0, "-",
                Utility.BadgeState.ENABLE, 100);
        add(lBadge);

        // Level Badge - Animals
        lBadge = new Badge("ONEANIMALSLEVEL", "Por completar el nivel uno de Animales te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.ONE,
                Utility.WordCategory.ANIMALS, 0, 0, 3, "-", Utility.BadgeState.ENABLE, 10);
        // Level badges use the third int, which goes 3, 3, 4, 5 from level ONE to FOUR, with final
        // values 10, 20, 30, 40. All six categories below repeat this pattern.
        add(lBadge);
        lBadge = new Badge("TWOANIMALSLEVEL", "Por completar el nivel dos de Animales te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.TWO,
                Utility.WordCategory.ANIMALS, 0, 0, 3, "-", Utility.BadgeState.ENABLE, 20);
        add(lBadge);
        lBadge = new Badge("THREEANIMALSLEVEL", "Por completar el nivel tres de Animales te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.THREE,
                Utility.WordCategory.ANIMALS, 0, 0, 4, "-", Utility.BadgeState.ENABLE, 30);
        add(lBadge);
        lBadge = new Badge("FOURANIMALSLEVEL", "Por completar el nivel cuatro de Animales te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.FOUR,
                Utility.WordCategory.ANIMALS, 0, 0, 5, "-", Utility.BadgeState.ENABLE, 40);
        add(lBadge);

        // Level Badge - Foods
        lBadge = new Badge("ONEFOODSLEVEL", "Por completar el nivel uno de Comidas te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.ONE,
                Utility.WordCategory.FOODS, 0, 0, 3, "-", Utility.BadgeState.ENABLE, 10);
        add(lBadge);
        lBadge = new Badge("TWOFOODSLEVEL", "Por completar el nivel dos de Comidas te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.TWO,
                Utility.WordCategory.FOODS, 0, 0, 3, "-", Utility.BadgeState.ENABLE, 20);
        add(lBadge);
        lBadge = new Badge("THREEFOODSLEVEL", "Por completar el nivel tres de Comidas te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.THREE,
                Utility.WordCategory.FOODS, 0, 0, 4, "-", Utility.BadgeState.ENABLE, 30);
        add(lBadge);
        lBadge = new Badge("FOURFOODSLEVEL", "Por completar el nivel cuatro de Comidas te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.FOUR,
                Utility.WordCategory.FOODS, 0, 0, 5, "-", Utility.BadgeState.ENABLE, 40);
        add(lBadge);

        // Level Badge - Human_body
        lBadge = new Badge("ONEHUMAN_BODYLEVEL", "Por completar el nivel uno de Cuerpo Humano te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.ONE,
                Utility.WordCategory.HUMAN_BODY, 0, 0, 3, "-", Utility.BadgeState.ENABLE, 10);
        add(lBadge);
        lBadge = new Badge("TWOHUMAN_BODYLEVEL", "Por completar el nivel dos de Cuerpo Humano te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.TWO,
                Utility.WordCategory.HUMAN_BODY, 0, 0, 3, "-", Utility.BadgeState.ENABLE, 20);
        add(lBadge);
        lBadge = new Badge("THREEHUMAN_BODYLEVEL", "Por completar el nivel tres de Cuerpo Humano te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.THREE,
                Utility.WordCategory.HUMAN_BODY, 0, 0, 4, "-", Utility.BadgeState.ENABLE, 30);
        add(lBadge);
        lBadge = new Badge("FOURHUMAN_BODYLEVEL", "Por completar el nivel cuatro de Cuerpo Humano te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.FOUR,
                Utility.WordCategory.HUMAN_BODY, 0, 0, 5, "-", Utility.BadgeState.ENABLE, 40);
        add(lBadge);

        // Level Badge - House
        lBadge = new Badge("ONEHOUSELEVEL", "Por completar el nivel uno de Casa te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.ONE,
                Utility.WordCategory.HOUSE, 0, 0, 3, "-", Utility.BadgeState.ENABLE, 10);
        add(lBadge);
        lBadge = new Badge("TWOHOUSELEVEL", "Por completar el nivel dos de Casa te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.TWO,
                Utility.WordCategory.HOUSE, 0, 0, 3, "-", Utility.BadgeState.ENABLE, 20);
        add(lBadge);
        lBadge = new Badge("THREEHOUSELEVEL", "Por completar el nivel tres de Casa te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.THREE,
                Utility.WordCategory.HOUSE, 0, 0, 4, "-", Utility.BadgeState.ENABLE, 30);
        add(lBadge);
        lBadge = new Badge("FOURHOUSELEVEL", "Por completar el nivel cuatro de Casa te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.FOUR,
                Utility.WordCategory.HOUSE, 0, 0, 5, "-", Utility.BadgeState.ENABLE, 40);
        add(lBadge);

        // Level Badge - Fruits_vegetables
        lBadge = new Badge("ONEFRUITS_VEGETABLESLEVEL", "Por completar el nivel uno de Frutas y Verduras te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.ONE,
                Utility.WordCategory.FRUITS_VEGETABLES, 0, 0, 3, "-", Utility.BadgeState.ENABLE, 10);
        add(lBadge);
        lBadge = new Badge("TWOFRUITS_VEGETABLESLEVEL", "Por completar el nivel dos de Frutas y Verduras te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.TWO,
                Utility.WordCategory.FRUITS_VEGETABLES, 0, 0, 3, "-", Utility.BadgeState.ENABLE, 20);
        add(lBadge);
        lBadge = new Badge("THREEFRUITS_VEGETABLESLEVEL", "Por completar el nivel tres de Frutas y Verduras te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.THREE,
                Utility.WordCategory.FRUITS_VEGETABLES, 0, 0, 4, "-", Utility.BadgeState.ENABLE, 30);
        add(lBadge);
        lBadge = new Badge("FOURFRUITS_VEGETABLESLEVEL", "Por completar el nivel cuatro de Frutas y Verduras te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.FOUR,
                Utility.WordCategory.FRUITS_VEGETABLES, 0, 0, 5, "-", Utility.BadgeState.ENABLE, 40);
        add(lBadge);

        // Level Badge - City
        lBadge = new Badge("ONECITYLEVEL", "Por completar el nivel uno de Ciudad te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.ONE,
                Utility.WordCategory.CITY, 0, 0, 3, "-", Utility.BadgeState.ENABLE, 10);
        add(lBadge);
        lBadge = new Badge("TWOCITYLEVEL", "Por completar el nivel dos de Ciudad te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.TWO,
                Utility.WordCategory.CITY, 0, 0, 3, "-", Utility.BadgeState.ENABLE, 20);
        add(lBadge);
        lBadge = new Badge("THREECITYLEVEL", "Por completar el nivel tres de Ciudad te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.THREE,
                Utility.WordCategory.CITY, 0, 0, 4, "-", Utility.BadgeState.ENABLE, 30);
        add(lBadge);
        lBadge = new Badge("FOURCITYLEVEL", "Por completar el nivel cuatro de Ciudad te podes ganar este premio.", Utility.BadgeType.LEVEL, Utility.Level.FOUR,
                Utility.WordCategory.CITY, 0, 0, 5, "-", Utility.BadgeState.ENABLE, 40);
        add(lBadge);

        // Surprise Badge - Animals
        lBadge = new Badge("ONEANIMALSSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Animales en el nivel uno podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.ONE,
                Utility.WordCategory.ANIMALS, 0, 0, 1, "MONKEY", Utility.BadgeState.ENABLE, 20);
        // Surprise badges use 1 in the third int and final values 20, 40, 60, 80. In every
        // category only the level ONE badge names a word; the other levels use "-".
        add(lBadge);
        lBadge = new Badge("TWOANIMALSSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Animales en el nivel dos podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.TWO,
                Utility.WordCategory.ANIMALS, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 40);
        add(lBadge);
        lBadge = new Badge("THREEANIMALSSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Animales en el nivel tres podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.THREE,
                Utility.WordCategory.ANIMALS, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 60);
        add(lBadge);
        lBadge = new Badge("FOURANIMALSSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Animales en el nivel cuatro podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.FOUR,
                Utility.WordCategory.ANIMALS, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 80);
        add(lBadge);

        // Surprise Badge - Foods
        lBadge = new Badge("ONEFOODSSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Comidas en el nivel uno podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.ONE,
                Utility.WordCategory.FOODS, 0, 0, 1, "DESSERT", Utility.BadgeState.ENABLE, 20);
        add(lBadge);
        lBadge = new Badge("TWOFOODSSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Comidas en el nivel dos podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.TWO,
                Utility.WordCategory.FOODS, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 40);
        add(lBadge);
        lBadge = new Badge("THREEFOODSSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Comidas en el nivel tres podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.THREE,
                Utility.WordCategory.FOODS, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 60);
        add(lBadge);
        lBadge = new Badge("FOURFOODSSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Comidas en el nivel cuatro podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.FOUR,
                Utility.WordCategory.FOODS, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 80);
        add(lBadge);

        // Surprise Badge - Human_body
        lBadge = new Badge("ONEHUMAN_BODYSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Cuerpo Humano en el nivel uno podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.ONE,
                Utility.WordCategory.HUMAN_BODY, 0, 0, 1, "LEG", Utility.BadgeState.ENABLE, 20);
        add(lBadge);
        lBadge = new Badge("TWOHUMAN_BODYSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Cuerpo Humano en el nivel dos podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.TWO,
                Utility.WordCategory.HUMAN_BODY, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 40);
        add(lBadge);
        lBadge = new Badge("THREEHUMAN_BODYSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Cuerpo Humano en el nivel tres podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.THREE,
                Utility.WordCategory.HUMAN_BODY, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 60);
        add(lBadge);
        lBadge = new Badge("FOURHUMAN_BODYSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Cuerpo Humano en el nivel cuatro podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.FOUR,
                Utility.WordCategory.HUMAN_BODY, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 80);
        add(lBadge);

        // Surprise Badge - House
        lBadge = new Badge("ONEHOUSESURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Casa en el nivel uno podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.ONE,
                Utility.WordCategory.HOUSE, 0, 0, 1, "BATH", Utility.BadgeState.ENABLE, 20);
        add(lBadge);
        lBadge = new Badge("TWOHOUSESURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Casa en el nivel dos podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.TWO,
                Utility.WordCategory.HOUSE, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 40);
        add(lBadge);
        lBadge = new Badge("THREEHOUSESURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Casa en el nivel tres podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.THREE,
                Utility.WordCategory.HOUSE, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 60);
        add(lBadge);
        lBadge = new Badge("FOURHOUSESURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Casa en el nivel cuatro podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.FOUR,
                Utility.WordCategory.HOUSE, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 80);
        add(lBadge);

        // Surprise Badge - Fruits_vegetables
        lBadge = new Badge("ONEFRUITS_VEGETABLESSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Frutas y Vegetales en el nivel uno podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.ONE,
                Utility.WordCategory.FRUITS_VEGETABLES, 0, 0, 1, "PEACH", Utility.BadgeState.ENABLE, 20);
        add(lBadge);
        lBadge = new Badge("TWOFRUITS_VEGETABLESSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Frutas y Vegetales en el nivel dos podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.TWO,
                Utility.WordCategory.FRUITS_VEGETABLES, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 40);
        add(lBadge);
        lBadge = new Badge("THREEFRUITS_VEGETABLESSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Frutas y Vegetales en el nivel tres podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.THREE,
                Utility.WordCategory.FRUITS_VEGETABLES, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 60);
        add(lBadge);
        lBadge = new Badge("FOURFRUITS_VEGETABLESSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Frutas y Vegetales en el nivel cuatro podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.FOUR,
                Utility.WordCategory.FRUITS_VEGETABLES, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 80);
        add(lBadge);

        // Surprise Badge - City
        lBadge = new Badge("ONECITYSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Ciudad en el nivel uno podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.ONE,
                Utility.WordCategory.CITY, 0, 0, 1, "STREET", Utility.BadgeState.ENABLE, 20);
        add(lBadge);
        lBadge = new Badge("TWOCITYSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Ciudad en el nivel dos podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.TWO,
                Utility.WordCategory.CITY, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 40);
        add(lBadge);
        lBadge = new Badge("THREECITYSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Ciudad en el nivel tres podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.THREE,
                Utility.WordCategory.CITY, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 60);
        add(lBadge);
        lBadge = new Badge("FOURCITYSURPRISE", "Por conseguir la palabra especial de la Categor\u00eda Ciudad en el nivel cuatro podes ganar este premio.", Utility.BadgeType.SURPRISE, Utility.Level.FOUR,
                Utility.WordCategory.CITY, 0, 0, 1, "-", Utility.BadgeState.ENABLE, 80);
        add(lBadge);

        // Starting from empty lists this is 56: 4 count, 4 calendar, 24 level and 24 surprise
        // badges, stored in the combined list in the order added.
        return _Badges.size();
    }
}

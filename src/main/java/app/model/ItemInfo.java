/*
 * A plain mutable record of one command row. The fields are public and non-final, so a row is
 * edited in place, and active chooses between the bright and the faded icon of its group and type.
 */
package app.model;

/**
 * One recognised command row: type 1 forward, 2 back, 3 right, 4 left, 5 pen down, 6 pen up, 0 none;
 * amount is the step count; group picks the row icons (0 moves, 1 pen).
 */
public final class ItemInfo {
    public int type;
    public int amount;
    public String name;
    public int group;
    public boolean active;
    public boolean selected;

    public ItemInfo(int type, int amount, String name, int group, boolean active, boolean selected) {
        this.type = type;
        this.amount = amount;
        this.name = name;
        this.group = group;
        this.active = active;
        this.selected = selected;
    }
}

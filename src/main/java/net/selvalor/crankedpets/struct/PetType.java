/*
 * Fixed set of pet rarities, each with a colour-coded name and a short data value; Pet.getItem
 * writes the name into the first lore line.
 */
package net.selvalor.crankedpets.struct;

public enum PetType {
    RARE("&bRare", (short) 3),
    MYTHIC("&eMythic", (short) 4),
    CURSED("&4Cursed", (short) 14);

    private final String name;
    private final short data;

    public String getName() {
        return name;
    }

    public short getData() {
        return data;
    }

    PetType(String name, short data) {
        this.name = name;
        this.data = data;
    }
}

package mobi.brilevik;

/**
 * One row read from the database: a category (id and name) or a saved card (id, name and number).
 */
public class Cardgetset {

    private final int id;
    private final String name, number;

    public Cardgetset(int id, String name, String number) {
        this.id = id;
        this.name = name;
        this.number = number;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }
}

package app.data;

/**
 * DAO of the Recipe table; nothing reads the table yet.
 */
public interface RecipeDao {
}

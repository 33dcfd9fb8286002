/*
 * Reads bundled JSON assets with Gson into model lists and parses them again on every call;
 * nothing is cached. Plans are the only writable kind: savePlan serialises the days and getDays
 * prefers that saved copy to the asset. A missing asset throws, while a missing plan just gives no
 * days.
 */
package app.data;

import android.content.Context;

import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.model.Action;
import app.model.Batch;
import app.model.Category;
import app.model.Course;
import app.model.ItemList;
import app.model.Topic;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Serves the plain JSON under assets/data: courses, day plans, exercises, diet days and shopping
 * weeks. A plan saved by the user goes to filesDir/plan_<name>.json and is read instead of the
 * bundled one from then on.
 */
public final class DataLoader {
    public static DataLoader instance;
    /**
     * Used for assets, private files and the default preferences.
     */
    public Context context;
    // Kept as handed over; the bundled data is plain, so nothing is decrypted with it.
    public String key;
    public Gson gson = new Gson();

    public DataLoader(Context context, String key) {
        this.context = context;
        this.key = key;
    }

    /**
     * Every course keyed by its id. Each call reads the asset again and returns a new map.
     */
    public HashMap<Integer, Course> getPlans() {
        HashMap<Integer, Course> courses = new HashMap<>();
        // If two courses share an id, the later one replaces the earlier one in the map.
        ArrayList<Course> list = read("data/courses.json", new TypeToken<ArrayList<Course>>() {}.getType());
        for (Course course : list) {
            courses.put(course.getCourseId(), course);
        }
        return courses;
    }

    public HashMap<Integer, Course> getPlansById() {
        return getPlans();
    }

    public HashMap<Integer, Course> getCourseMap() {
        return getPlans();
    }

    /**
     * The days of a plan: the saved copy when there is one, else the bundled plan. An unknown
     * plan gives an empty list.
     */
    public ArrayList<ItemList> getDays(String planName) {
        File saved = planFile(planName);
        Type type = new TypeToken<ArrayList<ItemList>>() {}.getType();
        // The saved file wins even if it holds fewer days. A plan that is neither saved nor
        // bundled throws IOException on open, and the catch then returns an empty list.
        try (InputStream in = saved.exists() ? new FileInputStream(saved) : context.getAssets().open("data/plans/" + planName + ".json")) {
            return gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            return new ArrayList<>();
        }
    }

    public ArrayList<ItemList> getPlanDays(String planName) {
        return getDays(planName);
    }

    /**
     * All exercises. An exercise's index in this list is its actionId and the startX of the
     * points that use it.
     */
    public ArrayList<Action> getExercises() {
        return read("data/exercises.json", new TypeToken<ArrayList<Action>>() {}.getType());
    }

    /**
     * Writes json (a list of days) as the plan's saved copy, replacing any earlier one.
     */
    public void saveFile(String planName, String json) {
        // FileOutputStream truncates the file first, so the old copy is lost even if the write
        // fails part-way. Errors are only printed, and the caller is not told.
        try (FileOutputStream out = new FileOutputStream(planFile(planName))) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void savePlan(String planName, ArrayList<ItemList> days) {
        // Gson writes the same list shape that getDays reads back.
        saveFile(planName, gson.toJson(days));
    }

    /**
     * The 30 diet days of the diet chosen under STANDARD_DIET (standard when never set), each a
     * Category of Topic meals.
     */
    public ArrayList<Category> loadDietPlans() {
        // Reads the default preferences directly, the same file that
        // AppPreferences.setStandardDiet writes.
        boolean standard = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("STANDARD_DIET", true);
        ArrayList<Category> days = read(standard ? "data/diet_standard.json" : "data/diet_vegetarian.json",
                new TypeToken<ArrayList<Category>>() {}.getType());
        // Category.items is a raw list, which Gson fills with maps; turn them into Topic objects.
        for (Category day : days) {
            day.items = gson.fromJson(gson.toJsonTree(day.items), new TypeToken<ArrayList<Topic>>() {}.getType());
        }
        return days;
    }

    /**
     * The shopping list weeks of one diet, one Batch per week.
     */
    public ArrayList<Batch> getProductBatches(boolean standard) {
        return read(standard ? "data/shopping_standard.json" : "data/shopping_vegetarian.json",
                new TypeToken<ArrayList<Batch>>() {}.getType());
    }

    private File planFile(String planName) {
        // Maps each plan name to one file in the app's private files directory, e.g. custom_123
        // becomes plan_custom_123.json.
        return new File(context.getFilesDir(), "plan_" + planName + ".json");
    }

    private <T> T read(String asset, Type type) {
        // An unreadable asset becomes an IllegalStateException, so a missing file stops the caller
        // instead of quietly giving it an empty list.
        try (Reader reader = new InputStreamReader(context.getAssets().open(asset), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (IOException e) {
            throw new IllegalStateException("Missing asset " + asset, e);
        }
    }
}

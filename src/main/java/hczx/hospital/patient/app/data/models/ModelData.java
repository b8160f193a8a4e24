/*
 * Keeps the app's alarm data in one shared instance and copies its lists to and from private
 * SharedPreferences files. Each list sits in a public field, and each getter returns that same
 * list object, so all callers that go through the instance read and change one shared state. Each
 * save/load pair owns one preferences file, named by its string. Inside it, a list is stored as a
 * count under "Status_size" plus one entry per index under "Status_0", "Status_1" and so on. A
 * load rebuilds the caller's list in place from that file, so a load before any save gives an
 * empty list.
 */
package hczx.hospital.patient.app.data.models;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class ModelData {
    /**
     * Created when the class is loaded. getInstance hands back this object on every call, so the
     * lists below are shared process-wide.
     */
    public static ModelData gong = new ModelData();

    public ArrayList<Long> timeList = new ArrayList<>();
    public ArrayList<String> numList = new ArrayList<>();
    public ArrayList<String> everydayList = new ArrayList<>();
    /**
     * No method here saves or loads PendingIntent lists, so this list and customPendingName exist
     * only in memory and start empty in a new process.
     */
    public ArrayList<PendingIntent> pendingName = new ArrayList<PendingIntent>();

    public ArrayList<Long> customTimeList = new ArrayList<>();
    public ArrayList<String> customNameList = new ArrayList<>();
    public ArrayList<String> customAlmStepList = new ArrayList<>();
    public ArrayList<String> customRemarkList = new ArrayList<>();
    public ArrayList<PendingIntent> customPendingName = new ArrayList<PendingIntent>();

    /**
     * Typed as List, unlike its ArrayList neighbours, so getCustomAlarmDates returns a List and
     * callers cannot use ArrayList-only methods on it without a cast.
     */
    public List<String> customAlarmDates = new ArrayList<String>();
    public ArrayList<String> customAlarmTimes = new ArrayList<String>();
    public ArrayList<String> customAlarmId = new ArrayList<String>();


    public ArrayList<String> customAlarmOpenCls = new ArrayList<String>();

    public static ModelData getInstance() {
        return gong;
    }

    public ArrayList<String> getCustomAlarmId() {
        return customAlarmId;
    }

    public List<String> getCustomAlarmDates() {
        return customAlarmDates;
    }

    public ArrayList<String> getCustomAlarmTimes() {
        return customAlarmTimes;
    }

    public ArrayList<Long> getAlarmTime() {

        return timeList;
    }

    public ArrayList<String> getAlarmNum() {
        return numList;
    }

    public ArrayList<String> getAlarmEveryday() {
        return everydayList;
    }

    public ArrayList<String> getCustomAlarmRemark() {
        return customRemarkList;
    }

    public ArrayList<PendingIntent> getAlarmPending() {

        return pendingName;
    }

    public ArrayList<Long> getCustomAlarmTime() {
        return customTimeList;
    }

    public ArrayList<String> getCustomAlarmName() {
        return customNameList;
    }

    public ArrayList<String> getCustomAlmStepList() {
        return customAlmStepList;
    }

    public ArrayList<PendingIntent> getcustomAlarmPending() {
        return customPendingName;
    }

    /**
     * Puts the count and every value into one editor, and commit applies them together and returns
     * whether the write succeeded. Example: [1000, 2000] writes Status_size=2, Status_0=1000 and
     * Status_1=2000, and an empty list writes only Status_size=0. Saving a shorter list later
     * leaves the higher-index keys in the file, but loads stop at Status_size and never read them.
     */
    public boolean saveTimeArray(ArrayList<Long> list, Context context) {
        SharedPreferences sp = context.getSharedPreferences("timeList", Activity.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();

        mEdit1.putInt("Status_size", list.size());

        for (int i = 0; i < list.size(); i++) {
            mEdit1.remove("Status_" + i);
            mEdit1.putLong("Status_" + i, list.get(i));
        }
        return mEdit1.commit();
    }

    /**
     * Clears the given list before filling it, so repeated loads replace its contents instead of
     * appending. With nothing saved, Status_size defaults to 0 and the list ends empty. An index
     * below the count with no stored value comes back as -1.
     */
    public void loadTimeArray(ArrayList<Long> list, Context context) {
        SharedPreferences mSharedPreference1 = context.getSharedPreferences("timeList", Activity.MODE_PRIVATE);
        list.clear();

        int size = mSharedPreference1.getInt("Status_size", 0);

        for (int i = 0; i < size; i++) {

            list.add(mSharedPreference1.getLong("Status_" + i, -1));
        }
    }

    /**
     * Same layout as saveTimeArray, but with Strings in the "numList" file. A null element goes to
     * putString, which removes that key, and the load's null default then returns it as null.
     */
    public boolean saveNumArray(ArrayList<String> numlist, Context context) {
        SharedPreferences sp = context.getSharedPreferences("numList", Activity.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();

        mEdit1.putInt("Status_size", numlist.size());

        for (int i = 0; i < numlist.size(); i++) {
            mEdit1.remove("Status_" + i);
            mEdit1.putString("Status_" + i, numlist.get(i));
        }
        return mEdit1.commit();
    }

    /**
     * Always adds exactly Status_size entries, so the list keeps its saved length even when some
     * entries come back null.
     */
    public void loadNumArray(ArrayList<String> numlist, Context context) {
        SharedPreferences mSharedPreference1 = context.getSharedPreferences("numList", Activity.MODE_PRIVATE);
        numlist.clear();

        int size = mSharedPreference1.getInt("Status_size", 0);

        for (int i = 0; i < size; i++) {

            numlist.add(mSharedPreference1.getString("Status_" + i, null));
        }
    }

    /**
     * Every list reuses the same "Status_" keys, and they do not collide only because each list
     * has its own file name.
     */
    public boolean saveEverydayArray(ArrayList<String> everydaylist, Context context) {
        SharedPreferences sp = context.getSharedPreferences("everydayList", Activity.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();

        mEdit1.putInt("Status_size", everydaylist.size());

        for (int i = 0; i < everydaylist.size(); i++) {
            mEdit1.remove("Status_" + i);
            mEdit1.putString("Status_" + i, everydaylist.get(i));
        }
        return mEdit1.commit();
    }

    public void loadEverydayArray(ArrayList<String> everydaylist, Context context) {
        SharedPreferences mSharedPreference1 = context.getSharedPreferences("everydayList", Activity.MODE_PRIVATE);
        everydaylist.clear();

        int size = mSharedPreference1.getInt("Status_size", 0);

        for (int i = 0; i < size; i++) {

            everydaylist.add(mSharedPreference1.getString("Status_" + i, null));
        }
    }


    /**
     * Writes to "customTimelist", a separate file from "timeList", so the two Long lists never
     * overwrite each other's entries.
     */
    public boolean saveCustomTimeArray(ArrayList<Long> customTimelist, Context context) {
        SharedPreferences sp = context.getSharedPreferences("customTimelist", Activity.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();

        mEdit1.putInt("Status_size", customTimelist.size());

        for (int i = 0; i < customTimelist.size(); i++) {
            mEdit1.remove("Status_" + i);
            mEdit1.putLong("Status_" + i, customTimelist.get(i));
        }
        return mEdit1.commit();
    }

    /**
     * The file name must match saveCustomTimeArray exactly. Any other name opens an empty file, so
     * Status_size reads 0 and the list is left cleared.
     */
    public void loadCustomTimeArray(ArrayList<Long> list, Context context) {
        SharedPreferences mSharedPreference1 = context.getSharedPreferences("customTimelist", Activity.MODE_PRIVATE);
        list.clear();

        int size = mSharedPreference1.getInt("Status_size", 0);

        for (int i = 0; i < size; i++) {

            list.add(mSharedPreference1.getLong("Status_" + i, -1));
        }
    }

    public boolean saveCustomnameArray(ArrayList<String> customnamelist, Context context) {
        SharedPreferences sp = context.getSharedPreferences("customnamelist", Activity.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();

        mEdit1.putInt("Status_size", customnamelist.size());

        for (int i = 0; i < customnamelist.size(); i++) {
            mEdit1.remove("Status_" + i);
            mEdit1.putString("Status_" + i, customnamelist.get(i));
        }
        return mEdit1.commit();
    }

    /**
     * Reads the "customnamelist" file written by saveCustomnameArray and replaces the given list's
     * contents with it.
     */
    public void loadCustomnaemArray(ArrayList<String> customnamelist, Context context) {
        SharedPreferences mSharedPreference1 = context.getSharedPreferences("customnamelist", Activity.MODE_PRIVATE);
        customnamelist.clear();

        int size = mSharedPreference1.getInt("Status_size", 0);

        for (int i = 0; i < size; i++) {

            customnamelist.add(mSharedPreference1.getString("Status_" + i, null));
        }
    }

    /**
     * Nothing in this class loads "customeverydaylist" except loadCustomEverydayArray.
     */
    public boolean saveCustomEverydayArray(ArrayList<String> customeverydaylist, Context context) {
        SharedPreferences sp = context.getSharedPreferences("customeverydaylist", Activity.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();

        mEdit1.putInt("Status_size", customeverydaylist.size());

        for (int i = 0; i < customeverydaylist.size(); i++) {
            mEdit1.remove("Status_" + i);
            mEdit1.putString("Status_" + i, customeverydaylist.get(i));
        }
        return mEdit1.commit();
    }

    /**
     * The same rules as loadNumArray apply: a cleared list, size 0 when nothing has been saved,
     * and null for any missing entry.
     */
    public void loadCustomEverydayArray(ArrayList<String> customeverydaylist, Context context) {
        SharedPreferences mSharedPreference1 = context.getSharedPreferences("customeverydaylist", Activity.MODE_PRIVATE);
        customeverydaylist.clear();

        int size = mSharedPreference1.getInt("Status_size", 0);

        for (int i = 0; i < size; i++) {

            customeverydaylist.add(mSharedPreference1.getString("Status_" + i, null));
        }
    }

    /**
     * Remarks are stored index by index, like every other list here, so order is kept and a null
     * remark round-trips as null.
     */
    public boolean saveCustomRemarkArray(ArrayList<String> customRemarkList, Context context) {
        SharedPreferences sp = context.getSharedPreferences("customRemarkList", Activity.MODE_PRIVATE);
        SharedPreferences.Editor mEdit1 = sp.edit();

        mEdit1.putInt("Status_size", customRemarkList.size());

        for (int i = 0; i < customRemarkList.size(); i++) {
            mEdit1.remove("Status_" + i);
            mEdit1.putString("Status_" + i, customRemarkList.get(i));
        }
        return mEdit1.commit();
    }

    public void loadCustomRemarkArray(ArrayList<String> customRemarkList, Context context) {
        SharedPreferences mSharedPreference1 = context.getSharedPreferences("customRemarkList", Activity.MODE_PRIVATE);
        customRemarkList.clear();

        int size = mSharedPreference1.getInt("Status_size", 0);

        for (int i = 0; i < size; i++) {

            customRemarkList.add(mSharedPreference1.getString("Status_" + i, null));
        }
    }


}

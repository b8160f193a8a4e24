/*
 * Workout-data access with single and list reads, each also in a NoCached form, answering through
 * callbacks built on DataSource.DataCallback, plus add-or-replace and removal by Long id.
 */
package hczx.hospital.patient.app.data.datasource;

import android.support.annotation.NonNull;

import java.util.List;

public interface WorkoutDataSource {

    void getWorkoutData(@NonNull String dataId, @NonNull GetWorkoutDataCallback callback);

    void getWorkoutDataNoCached(@NonNull String dataId, @NonNull GetWorkoutDataCallback callback);

    void getWorkoutDatas(@NonNull GetWorkoutDatasCallback callback);

    void getWorkoutDatasNoCached(@NonNull GetWorkoutDatasCallback callback);

    void addOrReplaceWorkoutData();

    void removeWorkoutData(@NonNull Long id);

    interface GetWorkoutDataCallback extends DataSource.DataCallback{

    }

    /**
     * Binds DataCallback's type argument to List for the list reads.
     */
    interface GetWorkoutDatasCallback extends DataSource.DataCallback<List>{

    }

}

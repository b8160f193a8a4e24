/*
 * Groups the callback shapes used by data sources; ExcludeCallback is a DataCallback that also
 * reports an identifier string.
 */
package hczx.hospital.patient.app.data.datasource;

interface DataSource {

    interface DataCallback<T> {

        void onDataSuccess(T result);

        void onDataFailed();
    }

    interface RepoCallback<T> {

        void onDataSuccess(T result);

        void onDataFailed();
    }

    interface ExcludeCallback<T> extends DataCallback<T> {

        String identifier();
    }
}

/*
 * Repository callback base that records the hash code of the context it works for.
 */
package hczx.hospital.patient.app.data.datasource;

abstract class ContextRepoCallback<T> implements DataSource.RepoCallback<T> {
    int contextHashCode;

    private ContextRepoCallback() {

    }

    ContextRepoCallback(int contextHashCode) {
        this.contextHashCode = contextHashCode;
    }
}

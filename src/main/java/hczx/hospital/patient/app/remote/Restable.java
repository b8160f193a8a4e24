/*
 * Lets BaseRestManager be handed to TaskHelper, with before and after hooks for each
 * DataCallWrapper task and accessors for a RestTemplate and a service object.
 */
package hczx.hospital.patient.app.remote;

import hczx.hospital.patient.app.data.datasource.DataCallWrapper;

import org.springframework.web.client.RestTemplate;

interface Restable {
    void beforeExecuting(DataCallWrapper dataCallWrapper);

    void completeExecute(DataCallWrapper dataCallWrapper);

    RestTemplate getRestTemplate();

    Object getService();
}

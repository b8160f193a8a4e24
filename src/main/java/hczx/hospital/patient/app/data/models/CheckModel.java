package hczx.hospital.patient.app.data.models;

/**
 * Answer of the prescription pay check; callers only need the call to succeed.
 */
public class CheckModel {
}

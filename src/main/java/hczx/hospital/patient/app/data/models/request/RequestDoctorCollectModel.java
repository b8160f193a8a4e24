package hczx.hospital.patient.app.data.models.request;

/**
 * Body of the doctor collect call, which no screen sends.
 */
public class RequestDoctorCollectModel {
}

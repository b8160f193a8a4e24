package hczx.hospital.patient.app.data.models;

import java.io.Serializable;

/**
 * One evaluation of a doctor (DoctorModel.evals).
 */
public class EvalModel implements Serializable {
}

package hczx.hospital.patient.app.data.models;

/**
 * One line of a payment (PayModel.details).
 */
public class PayDetailModel {
}

package hczx.hospital.patient.app.data.models;

/**
 * 消息
 */
public class MessageModel {
}

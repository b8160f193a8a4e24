/*
 * Holds a MessageModel list in a package-private field that has no accessors.
 */
package hczx.hospital.patient.app.data.models;

import java.util.List;

/**
 * 消息实体
 */
public class MessagesModel {
    List<MessageModel> messages;

}

package hczx.hospital.patient.app.base.annotations;

import hczx.hospital.patient.app.data.datasource.DataNotifyEvent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:
 * 处理 API操作成功通知 相关注解
 *
 */

@Target(ElementType.METHOD) //注解，仅仅用于方法上
@Retention(RetentionPolicy.RUNTIME) //运行时注解
public @interface OnApiSuccess {
    //指定本注解处理的API操作成功通知数据类型
    DataNotifyEvent.ApiEventType value();
}

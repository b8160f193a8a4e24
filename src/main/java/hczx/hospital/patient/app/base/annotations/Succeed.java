package hczx.hospital.patient.app.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Description:
 * 处理各个操作成功通知 相关注解
 *
 */

@Target(ElementType.METHOD) //注解，用于方法上
@Retention(RetentionPolicy.RUNTIME) //运行时注解
public @interface Succeed {

    //指定到具体线程
    Stage.Type value() default Stage.Type.BG;
}

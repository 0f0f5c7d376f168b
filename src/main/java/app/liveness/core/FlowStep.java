/*
 * Lists the named steps of the liveness flow; ordinal() and values() follow this declaration
 * order, so inserting a constant shifts the ordinals of every later one.
 */
package app.liveness.core;

public enum FlowStep {
    auth,
    open_camera,
    start_detection_worker,
    native_init,
    user_preparing,
    distant_celebration,
    distant_capture,
    near_celebration,
    near_capture,
    silent_celebration,
    silent_capture,
    motion_blink,
    motion_pos_yaw,
    motion_mouth,
    collect_back_cam,
    build_final_images,
    build_detection_post_data,
    upload_face_data,
    flow_end_succeed,
    flow_end_failed,
    ;
}

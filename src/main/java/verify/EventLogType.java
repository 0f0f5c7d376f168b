/*
 * Lists the kinds of event log: SHENCE, ordinary log, crash, and mixed event.
 */
package verify;

public enum EventLogType {
    SHENCE,
    LOG,      //普通日志
    CRASH,    //crash日志
    MIXED_EVENT
}

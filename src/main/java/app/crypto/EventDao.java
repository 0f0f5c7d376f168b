/*
 * Suspending data-access contract for stored events. Each method takes a Kotlin Continuation and
 * returns an Object, which is the result or a suspension marker.
 */
package app.crypto;

import com.briretia.core.dao.entity.EventEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface EventDao {

    Object insert(EventEntity event, Continuation<? super Long> continuation);

    Object deleteAll(List<EventEntity> events, Continuation<? super Integer> continuation);

    Object getAll(Continuation<? super List<EventEntity>> continuation);
}

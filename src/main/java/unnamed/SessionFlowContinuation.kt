/*
 * Coroutine frame that runs one of four flow steps, chosen by kind, as a hand-written state
 * machine. w takes a collector, an input and a continuation, builds a fresh instance holding the
 * first two, and starts it with invokeSuspend(Unit). Kind 0 passes the input to a CoroutineLambda
 * and emits the result; kinds 1 and 2 emit all of a notifications-table query flow for the input's
 * sessionId; other kinds log the failure and emit a fallback session event. label records where a
 * resumed call continues.
 */
package unnamed

import android.util.Log

class SessionFlowContinuation: ut4, ms1<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in both invokeSuspend and w.
     */
    val kind: Int
    /**
     * Cast per branch to a CoroutineLambda for kind 0, a SessionDataHolder for 1, a DataHolder for
     * 2 and a SessionInitFailure otherwise.
     */
    val target: Any?

    var collector: FlowCollector2<Any?>? = null
    /**
     * Input set by w: cast to SessionDetails for kinds 1 and 2 and to Throwable for other kinds,
     * and passed as is to the lambda for kind 0.
     */
    var value: Any? = null
    /**
     * Resume point: 0 on first entry, then the step to run when invokeSuspend is called again with
     * a suspended call's result.
     */
    var label = 0

    /**
     * Continuation-first overload; w uses it for kinds 1 and 2.
     */
    constructor(continuation: an0<Any?>?, sessionStore: DataSource, id1: Int) : super(3, continuation) {
        this.kind = id1
        this.target = sessionStore
    }

    /**
     * Target-first overload; w uses it for kind 0 and for kind 3.
     */
    constructor(target: Any?, continuation: an0<Any?>?, id1: Int) : super(3, continuation) {
        this.kind = id1
        this.target = target
    }

    public override fun invokeSuspend(result: Any?): Any? {
        when (kind){
            0 -> {
                // An identity match against this marker means the callee suspended; returning it
                // hands control back until this frame is resumed.
                val COROUTINE_SUSPENDED = qo0.COROUTINE_SUSPENDED
                val unit = Unit
                when (label) {
                    0 -> {
                        e80.G(result)
                        val sessionEvent: FlowCollector2<Any?> = this.collector!!
                        val exception = value
                        // Kept because case 1 still needs the collector after the lambda resumes.
                        this.collector = sessionEvent
                        // Set before the call so a resumed invokeSuspend treats result as the
                        // lambda's return value: if the lambda suspends and later invokeSuspend(x)
                        // runs, case 1 emits x.
                        this.label = 1
                        val sessionID = (this.target as CoroutineLambda).invoke(exception, this)

                        if (sessionID === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

                        return this.finishEmit0(sessionEvent, sessionID, unit, COROUTINE_SUSPENDED)
                    }
                    1 -> {
                        val sessionEvent: FlowCollector2<Any?> = this.collector!!
                        e80.G(result)
                        val sessionID = result

                        return this.finishEmit0(sessionEvent, sessionID, unit, COROUTINE_SUSPENDED)
                    }
                    // Reached only when the emit in finishEmit0 suspended and was resumed.
                    2 -> {
                        e80.G(result)
                        return unit
                    }
                    else -> {
                        // Any label outside the handled steps lands here; it logs and returns null
                        // instead of throwing.
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            1 -> {
                val COROUTINE_SUSPENDED = qo0.COROUTINE_SUSPENDED
                val unit = Unit

                when (this.label) {
                    0 -> {
                        e80.G(result)
                        val sessionEvent: FlowCollector2<Any?> = this.collector!!
                        val sessionDetails = this.value as SessionDetails
                        val dao = (this.target as SessionDataHolder).dao
                        val sessionId = sessionDetails.sessionId
                        // The query object is DataQueryLambda built from this sessionId and the
                        // constant 7.
                        val notificationsFlow =
                                DataStoreFlowBuilder.createFlow((dao as NotificationDaoImpl).database, arrayOf("notifications"), DataQueryLambda(sessionId, 7))


                        // References are dropped before the last suspending call, since only Unit
                        // is returned after it.
                        this.collector = null
                        this.value = null
                        this.label = 1

                        // emitAll forwards the query flow's items to the collector; if it
                        // suspends, the resumed call enters case 1 and returns Unit.
                        return if (FlowCollectHelper.emitAll(sessionEvent, notificationsFlow, this) === COROUTINE_SUSPENDED) {
                            COROUTINE_SUSPENDED
                        } else unit
                    }
                    1 -> {
                        e80.G(result)
                        return unit
                    }
                    else -> {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            2 -> {
                val COROUTINE_SUSPENDED = qo0.COROUTINE_SUSPENDED
                val unit = Unit

                when (this.label) {
                    0 -> {
                        e80.G(result)
                        val sessionEvent: FlowCollector2<Any?> = this.collector!!
                        val sessionDetails = this.value as SessionDetails
                        val holderDao = (this.target as DataHolder).dao
                        val sessionId = sessionDetails.sessionId
                        val dao = holderDao as NotificationDaoImpl
                        // Same as kind 1 except the query object is DataQueryLambdaWithHolder,
                        // given 2, the sessionId and the DAO.
                        val subscribedTopicsFlow =
                                DataStoreFlowBuilder.createFlow(dao.database, arrayOf("notifications"), DataQueryLambdaWithHolder(2, sessionId, dao))


                        this.collector = null
                        this.value = null
                        this.label = 1

                        return if (FlowCollectHelper.emitAll(sessionEvent, subscribedTopicsFlow, this) === COROUTINE_SUSPENDED) {
                            COROUTINE_SUSPENDED
                        } else unit
                    }
                    1 -> {
                        e80.G(result)
                        return unit
                    }
                    else -> {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
            else -> {
                val COROUTINE_SUSPENDED = qo0.COROUTINE_SUSPENDED
                val unit = Unit

                when (this.label) {
                    0 -> {
                        e80.G(result)
                        val sessionEvent: FlowCollector2<Any?> = this.collector!!
                        val exceptions = this.value as Throwable
                        // A fallback session from sessionFactory.create(null) is wrapped with two
                        // null fields, so the collector still receives a session event after the
                        // failure.
                        val fallbackSession = (this.target as SessionInitFailure).sessionFactory.create(null)
                        val wrappedFuture = FallbackSessionEvent(fallbackSession, null, null)
                        Log.d("FirebaseSessions", "Init session datastore failed with exception message: ${exceptions.message}. Emit fallback session ${fallbackSession.id}")

                        this.collector = null
                        this.label = 1

                        return if (sessionEvent.emit(wrappedFuture, this) === COROUTINE_SUSPENDED) {
                            COROUTINE_SUSPENDED
                        } else unit
                    }
                    1 -> {
                        e80.G(result)
                        return unit
                    }
                    else -> {
                        Logger3.error("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
            }
        }
    }

    /**
     * Final step of kind 0: clears the collector, sets label 2 so a resumed call stops at case 2,
     * then emits the value and returns the marker or Unit.
     */
    private fun finishEmit0(sessionEvent: FlowCollector2<Any?>, sessionID: Any?, unit: Unit, COROUTINE_SUSPENDED: qo0): Any? {
        this.collector = null
        this.label = 2

        return if (sessionEvent.emit(sessionID, this) === COROUTINE_SUSPENDED) COROUTINE_SUSPENDED else unit
    }

    /**
     * Each call builds a new instance, so separate collections do not share label, collector or
     * value; this instance only supplies kind and target.
     */
    override fun w(flowCollector: Any?, input: Any?, completion: Any?): Any? {
        val unit = Unit

        when (kind){
            0 -> {
                val sessionDetails = input
                val sessionEvent = flowCollector as FlowCollector2<Any?>
                val exception = completion as an0<Any?>
                val wrappedFuture = SessionFlowContinuation(target as CoroutineLambda, exception, 0)
                wrappedFuture.collector = sessionEvent
                wrappedFuture.value = sessionDetails

                return wrappedFuture.invokeSuspend(unit)
            }
            1 -> {
                val sessionDetails = input
                val sessionEvent = flowCollector as FlowCollector2<Any?>
                val exception = completion as an0<Any?>
                val wrappedFuture = SessionFlowContinuation(exception, target as SessionDataHolder, 1)
                wrappedFuture.collector = sessionEvent
                wrappedFuture.value = sessionDetails

                return wrappedFuture.invokeSuspend(unit)
            }
            2 -> {
                val sessionDetails = input
                val sessionEvent = flowCollector as FlowCollector2<Any?>
                val exception = completion as an0<Any?>
                val wrappedFuture = SessionFlowContinuation(exception, target as DataHolder, 2)
                wrappedFuture.collector = sessionEvent
                wrappedFuture.value = sessionDetails

                return wrappedFuture.invokeSuspend(unit)
            }
            else -> {
                val sessionEvent = flowCollector as FlowCollector2<Any?>
                // For kinds other than 0 to 2 the input must be a Throwable, or this cast throws
                // ClassCastException.
                val exceptions = input as Throwable
                val exception = completion as an0<Any?>
                val wrappedFuture = SessionFlowContinuation(target as SessionInitFailure, exception, 3)
                wrappedFuture.collector = sessionEvent
                wrappedFuture.value = exceptions

                return wrappedFuture.invokeSuspend(unit)
            }
        }
    }
}

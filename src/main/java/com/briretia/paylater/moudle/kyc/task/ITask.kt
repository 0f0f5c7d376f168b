package com.briretia.paylater.moudle.kyc.task

/**
 * A KycTask as the chain builder sees it: I is the input it takes from the task before it, O the
 * data its Success2 hands to the next one.
 */
interface ITask<in I, out O> : KycTask

/*
 * Runs sentence-by-sentence synthesis for a TtsSynthesizer while the parent scope and the session
 * stay active, reading the shared synthesisSentenceIndex on every pass. Each sentence is
 * synthesized online or offline according to config.strategy. An online failure may start a
 * cooldown and, under ONLINE_PREFERRED, falls back to offline. Success or skip advances the index,
 * a deferral retries the same index, and a final failure ends the loop. On exit, an active,
 * error-free session flushes leftover processor samples and then queues end-of-stream.
 */
package com.qq.wx.offlinevoice.synthesizer

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

private suspend fun TtsSynthesizer.runSynthesisLoop(parentScope: CoroutineScope) {
    var caughtException: Throwable? = null
    var hasFailure = false
    try {
        // The index is re-read each pass instead of counted locally, so a change made elsewhere
        // redirects which sentence comes next.
        while(parentScope.coroutineContext.isActive && synthesisSentenceIndex < sentences.size && isSessionActive()) {
            val i = synthesisSentenceIndex
            // The list can shrink between the size check above and this read; that case ends the
            // loop instead of throwing.
            val sentence = try { sentences[i] } catch (e: IndexOutOfBoundsException) {
                AppLogger.warn("TtsSynthesizer", message = "合成循环检测到列表被清空，停止任务。")
                break
            }

            val currentStrategy = config.strategy
            var result: SynthesisResult = when (currentStrategy) {
                TtsStrategy.ONLINE_ONLY, TtsStrategy.ONLINE_PREFERRED -> synthesizeOnline(i, sentence)
                else -> synthesizeOffline(i, sentence, "离线模式")
            }

            if (currentStrategy == TtsStrategy.ONLINE_ONLY || currentStrategy == TtsStrategy.ONLINE_PREFERRED) {
                if (result is SynthesisSuccess) {
                    onOnlineSynthesisSuccess()
                } else {
                    // Skipped sentences do not count towards the online cooldown penalty
                    if (result !is SynthesisSkipped) {
                        // A new cooldown starts only after the current one has expired, so
                        // repeated failures inside a window do not extend it.
                        if (System.currentTimeMillis() < onlineCooldownUntil) {
                            AppLogger.debug("TtsSynthesizer", message = "在冷却期内再次在线合成失败，忽略惩罚累加。")
                        } else {
                            activateOnlineCooldown()
                        }
                    }
                    val failureReason = (result as? SynthesisFailure)?.reason ?: "unknown"
                    if (currentStrategy == TtsStrategy.ONLINE_PREFERRED) {
                        AppLogger.warn("TtsSynthesizer", message = "在线路径失败(缓存未命中/无PCM或API错误)，回退至[离线模式]。原因: $failureReason")
                        val reason = when (result) {
                            is SynthesisFailure -> result.reason
                            is SynthesisSkipped -> result.reason
                            else -> "未知原因"
                        }
                        // The offline result replaces the online one, so only the fallback's
                        // outcome decides below whether the index advances.
                        result = synthesizeOffline(i, sentence, reason)
                    } else {
                        AppLogger.error("TtsSynthesizer", message = "纯在线模式合成失败，无可用回退。原因: $failureReason")
                        // The failure is reported only if nothing moved the index while this
                        // sentence was being synthesized.
                        if (result !is SynthesisSkipped && synthesisSentenceIndex == i) {
                            withContext(Dispatchers.Main) { handleOnlineOnlyFailure() }
                        }
                    }
                }
            }

            when (result) {
                is SynthesisSuccess, is SynthesisSkipped -> {
                    AppLogger.debug("TtsSynthesizer", message = "处理合成位置：synthesisSentenceIndex:$synthesisSentenceIndex, index:$i")
                    // Advancing only when the index still equals i keeps a concurrent
                    // repositioning from being overwritten with i + 1.
                    if (i == synthesisSentenceIndex) {
                        updateSynthesisIndex(synthesisSentenceIndex + 1)
                    }
                }
                is SynthesisDeferred -> {
                    AppLogger.info("TtsSynthesizer", "句子 $i 合成被延后（通常因保护期/会话切换），将稍后重试。")
                    // The index is left unchanged, so the same sentence is tried again after the
                    // pause.
                    delay(200L)
                }
                is SynthesisFailure -> {
                    AppLogger.error("TtsSynthesizer", message = "句子 $i 合成最终失败 (策略: $currentStrategy): ${result.reason}")
                    hasFailure = true
                    break
                }
            }
        }
    } catch (e: CancellationException) {
        AppLogger.debug("TtsSynthesizer", message = "合成循环被取消。")
    } catch (e: Throwable) {
        caughtException = e
    } finally {
        // A CancellationException leaves caughtException null, so the isActive check is what skips
        // the flush after cancellation.
        val activeAndErrorFree = parentScope.coroutineContext.isActive && caughtException == null
        if (activeAndErrorFree && isSessionActive()) {
            // Drain the samples still buffered in the audio processor
            var finalSamples: ShortArray? = null
            var finalSampleRate: Int? = null
            processorMutex.withLock {
                if (audioProcessor != null) {
                    finalSamples = audioProcessor?.flush()
                    finalSampleRate = audioProcessor?.sampleRate
                    AppLogger.debug("TtsSynthesizer", message = "Flushing audio processor, got ${finalSamples?.size ?: 0} final samples.")
                }
            }
            val finalFrame = finalSamples?.takeIf { it.isNotEmpty() && finalSampleRate != null }
            if (finalFrame != null) {
                // Leftover samples belong to the last finished sentence; for example, when the
                // index has reached 5 they go to sentence 4, and an index of 0 stays at 0.
                val idx = (synthesisSentenceIndex - 1).coerceAtLeast(0)
                actualSamplesPerSentence[idx] = (actualSamplesPerSentence[idx] ?: 0L) + finalFrame.size
                enqueueAudio(finalFrame, finalSampleRate!!, SynthesisMode.ONLINE, idx)
                completeSentence(idx)
            }
            // Checked again because the mutex wait above can suspend, and the session or scope may
            // end in the meantime.
            if (isSessionActive() && parentScope.coroutineContext.isActive) {
                AppLogger.info("TtsSynthesizer", "合成循环结束(活动会话)。发送EOS。失败标志: $hasFailure")
                enqueueEndOfStreamGuarded { onSynthesisLoopFinished(hasFailure) }
            }
        } else {
            AppLogger.info("TtsSynthesizer", "合成循环结束（会话已取消或协程不活跃），跳过 flush/EOS。")
        }
        // Non-cancellation errors skip the flush and end-of-stream steps and are rethrown here.
        // A CancellationException is logged and not rethrown.
        caughtException?.let { throw it }
    }
}

/*
 * Runs one parameterised action, chosen by mode, on the value handed to invoke, always using
 * inputStr as the only argument. For modes 2 to 15 the value is a SqlConnection: the branch
 * prepares a statement over the WorkManager tables, binds inputStr to its single placeholder,
 * steps it, and closes the statement in finally so a throw while binding or reading still releases
 * it. Queries return a list, one mapped value or null; the two deletes and the period_count update
 * return Unit, and the other three updates return ConnectionUtils.getTotalChangedRows. Modes 0 and
 * 1 match a DataModel path, and every other mode joins strings.
 */
package app.sticker.tasks

import androidx.work.Data
import androidx.work.impl.model.WorkTypeConverters
import app.db.ConnectionUtils
import app.sqlite.SqlConnection
import com.velvavo.cutecat.emojicat.sticker.model.DataModel
import java.util.ArrayList

/**
 * Each mode runs one fixed action on the value passed in. Modes 0 and 1 expect a DataModel, 2 to
 * 15 a SqlConnection, and anything else a String; any other type fails the cast.
 */
class WorkSpecQuery(
    private val inputStr: String,
    private val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (mode) {
            // Modes 0 and 1 behave the same: true only when pathInternal equals inputStr exactly,
            // as String equality is case-sensitive.
            0 -> return (value as DataModel).pathInternal == inputStr
            1 -> return (value as DataModel).pathInternal == inputStr
            // with makes the connection the receiver, so prepare runs on it and this in modes 10,
            // 11 and 14 is the connection, not the statement.
            2 -> with(value as SqlConnection) {
                // Lists the ids of work specs that name inputStr as a prerequisite; with no match
                // the list is empty, never null.
                return prepare("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?").let {
                    try {
                        // Placeholders are numbered from 1 while result columns are read from 0,
                        // hence bindText(1, ...) but getText(0).
                        it.bindText(1, inputStr)
                        ArrayList<Any?>().run {
                            while (it.step()) {
                                add(it.getText(0))
                            }
                            this
                        }
                    } finally {
                        it.close()
                    }
                }
            }

            3 -> with(value as SqlConnection) {
                // True when inputStr has no prerequisite whose state is not 2: COUNT(*)=0 yields 1
                // or 0, so two such prerequisites give count 2, then 0, then false, and a work
                // spec with no dependency rows gives 1 and true.
                return prepare("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)").let {
                    try {
                        it.bindText(1, inputStr)
                        // A COUNT without GROUP BY returns exactly one row, so the false branch is
                        // a guard this query does not need.
                        if (it.step()) it.getLong(0).toInt() != 0 else false
                    } finally {
                        it.close()
                    }
                }
            }

            4 -> with(value as SqlConnection) {
                // The backticks quote key as a column name. A missing key and a stored NULL both
                // give null rather than 0.
                return prepare("SELECT long_value FROM Preference where `key`=?").let {
                    try {
                        it.bindText(1, inputStr)
                        if (it.step() && !it.isNull(0)) it.getLong(0) else null
                    } finally {
                        it.close()
                    }
                }
            }

            5 -> with(value as SqlConnection) {
                // Deletes every SystemIdInfo row for inputStr; how many went is not reported, as
                // the branch returns Unit.
                prepare("DELETE FROM SystemIdInfo where work_spec_id=?").let {
                    try {
                        it.bindText(1, inputStr)
                        // A DELETE yields no row, so the Boolean from step() is dropped; the call
                        // is what runs the statement.
                        it.step()
                    } finally {
                        it.close()
                    }
                }
                return Unit
            }

            6 -> with(value as SqlConnection) {
                // Collects every name in workname for this work spec, in the order SQLite returns
                // them.
                return prepare("SELECT name FROM workname WHERE work_spec_id=?").let {
                    try {
                        it.bindText(1, inputStr)
                        ArrayList<Any?>().run {
                            while (it.step()) {
                                add(it.getText(0))
                            }
                            // return this@run leaves invoke straight from inside run; the finally
                            // block still closes the statement before the list reaches the caller.
                            return this@run
                        }
                    } finally {
                        it.close()
                    }
                }
            }

            7 -> with(value as SqlConnection) {
                // Clears the progress rows of this work spec; like mode 5 it reports nothing back.
                prepare("DELETE from WorkProgress where work_spec_id=?").let {
                    try {
                        it.bindText(1, inputStr)
                        it.step()
                    } finally {
                        it.close()
                    }
                }
                return Unit
            }

            8 -> with(value as SqlConnection) {
                // Every column index is looked up by name before the first step, so the mapping
                // below does not depend on the column order that SELECT * produces.
                return prepare("SELECT * FROM workspec WHERE id=?").let {
                    try {
                        it.bindText(1, inputStr)
                        val idIndex = room.CursorUtil.getColumnIndexOrThrow(it, "id")
                        val stateIndex = room.CursorUtil.getColumnIndexOrThrow(it, "state")
                        val workerClassNameIndex = room.CursorUtil.getColumnIndexOrThrow(it, "worker_class_name")
                        val inputMergerClassNameIndex = room.CursorUtil.getColumnIndexOrThrow(it, "input_merger_class_name")
                        val inputIndex = room.CursorUtil.getColumnIndexOrThrow(it, "input")
                        val outputIndex = room.CursorUtil.getColumnIndexOrThrow(it, "output")
                        val initialDelayIndex = room.CursorUtil.getColumnIndexOrThrow(it, "initial_delay")
                        val intervalDurationIndex = room.CursorUtil.getColumnIndexOrThrow(it, "interval_duration")
                        val flexDurationIndex = room.CursorUtil.getColumnIndexOrThrow(it, "flex_duration")
                        val runAttemptCountIndex = room.CursorUtil.getColumnIndexOrThrow(it, "run_attempt_count")
                        val backoffPolicyIndex = room.CursorUtil.getColumnIndexOrThrow(it, "backoff_policy")
                        val backoffDelayDurationIndex = room.CursorUtil.getColumnIndexOrThrow(it, "backoff_delay_duration")
                        val lastEnqueueTimeIndex = room.CursorUtil.getColumnIndexOrThrow(it, "last_enqueue_time")
                        val minimumRetentionDurationIndex = room.CursorUtil.getColumnIndexOrThrow(it, "minimum_retention_duration")
                        val scheduleRequestedAtIndex = room.CursorUtil.getColumnIndexOrThrow(it, "schedule_requested_at")
                        val runInForegroundIndex = room.CursorUtil.getColumnIndexOrThrow(it, "run_in_foreground")
                        val outOfQuotaPolicyIndex = room.CursorUtil.getColumnIndexOrThrow(it, "out_of_quota_policy")
                        val periodCountIndex = room.CursorUtil.getColumnIndexOrThrow(it, "period_count")
                        val generationIndex = room.CursorUtil.getColumnIndexOrThrow(it, "generation")
                        val nextScheduleTimeOverrideIndex = room.CursorUtil.getColumnIndexOrThrow(it, "next_schedule_time_override")
                        val nextScheduleTimeOverrideGenerationIndex =
                            room.CursorUtil.getColumnIndexOrThrow(it, "next_schedule_time_override_generation")
                        val stopReasonIndex = room.CursorUtil.getColumnIndexOrThrow(it, "stop_reason")
                        // trace_tag and backoff_on_system_interruptions are the only columns
                        // checked with isNull, so a NULL there becomes null in the result instead
                        // of text or false.
                        val traceTagIndex = room.CursorUtil.getColumnIndexOrThrow(it, "trace_tag")
                        val backoffOnSystemInterruptionsIndex = room.CursorUtil.getColumnIndexOrThrow(it, "backoff_on_system_interruptions")
                        val requiredNetworkTypeIndex = room.CursorUtil.getColumnIndexOrThrow(it, "required_network_type")
                        val requiredNetworkRequestIndex = room.CursorUtil.getColumnIndexOrThrow(it, "required_network_request")
                        val requiresChargingIndex = room.CursorUtil.getColumnIndexOrThrow(it, "requires_charging")
                        val requiresDeviceIdleIndex = room.CursorUtil.getColumnIndexOrThrow(it, "requires_device_idle")
                        val requiresBatteryNotLowIndex = room.CursorUtil.getColumnIndexOrThrow(it, "requires_battery_not_low")
                        val requiresStorageNotLowIndex = room.CursorUtil.getColumnIndexOrThrow(it, "requires_storage_not_low")
                        val triggerContentUpdateDelayIndex = room.CursorUtil.getColumnIndexOrThrow(it, "trigger_content_update_delay")
                        val triggerMaxContentDelayIndex = room.CursorUtil.getColumnIndexOrThrow(it, "trigger_max_content_delay")
                        val contentUriTriggersIndex = room.CursorUtil.getColumnIndexOrThrow(it, "content_uri_triggers")
                        // No row gives null; otherwise only the first row is mapped into
                        // work.WorkSpec, with stored ints turned into enums by WorkTypeConverters,
                        // blobs decoded into Data, the constraint columns grouped into
                        // work.Constraints, and flag columns read as true for any non-zero value,
                        // so 0 is false and 1 or 2 is true.
                        if (!it.step()) null else work.WorkSpec(
                            it.getText(idIndex),
                            WorkTypeConverters.intToState(it.getLong(stateIndex).toInt()),
                            it.getText(workerClassNameIndex),
                            it.getText(inputMergerClassNameIndex),
                            Data.fromByteArray(it.getBlob(inputIndex)),
                            Data.fromByteArray(it.getBlob(outputIndex)),
                            it.getLong(initialDelayIndex),
                            it.getLong(intervalDurationIndex),
                            it.getLong(flexDurationIndex),
                            work.Constraints(
                                networkRequestFromBytes(it.getBlob(requiredNetworkRequestIndex)),
                                WorkTypeConverters.intToNetworkType(it.getLong(requiredNetworkTypeIndex).toInt()),
                                it.getLong(requiresChargingIndex).toInt() != 0,
                                it.getLong(requiresDeviceIdleIndex).toInt() != 0,
                                it.getLong(requiresBatteryNotLowIndex).toInt() != 0,
                                it.getLong(requiresStorageNotLowIndex).toInt() != 0,
                                it.getLong(triggerContentUpdateDelayIndex),
                                it.getLong(triggerMaxContentDelayIndex),
                                WorkTypeConverters.byteArrayToSetOfTriggers(it.getBlob(contentUriTriggersIndex))
                            ),
                            it.getLong(runAttemptCountIndex).toInt(),
                            WorkTypeConverters.intToBackoffPolicy(it.getLong(backoffPolicyIndex).toInt()),
                            it.getLong(backoffDelayDurationIndex),
                            it.getLong(lastEnqueueTimeIndex),
                            it.getLong(minimumRetentionDurationIndex),
                            it.getLong(scheduleRequestedAtIndex),
                            it.getLong(runInForegroundIndex).toInt() != 0,
                            WorkTypeConverters.intToOutOfQuotaPolicy(it.getLong(outOfQuotaPolicyIndex).toInt()),
                            it.getLong(periodCountIndex).toInt(),
                            it.getLong(generationIndex).toInt(),
                            it.getLong(nextScheduleTimeOverrideIndex),
                            it.getLong(nextScheduleTimeOverrideGenerationIndex).toInt(),
                            it.getLong(stopReasonIndex).toInt(),
                            if (it.isNull(traceTagIndex)) null else it.getText(traceTagIndex),
                            if (it.isNull(backoffOnSystemInterruptionsIndex)) null
                            else it.getLong(backoffOnSystemInterruptionsIndex).toInt() != 0
                        )
                    } finally {
                        // Runs even when a getText or converter call throws, so the statement is
                        // released on every path.
                        it.close()
                    }
                }
            }

            9 -> with(value as SqlConnection) {
                // Returns the mapped state of inputStr, or null when no row matches or the stored
                // state is NULL.
                return prepare("SELECT state FROM workspec WHERE id=?").let {
                    try {
                        it.bindText(1, inputStr)
                        (if (it.step()) {
                            // The inner null short-circuits the ?.let, so intToState only ever
                            // sees a real stored integer.
                            if (it.isNull(0)) null else it.getLong(0).toInt()
                        } else null)?.let { WorkTypeConverters.intToState(it) }
                    } finally {
                        it.close()
                    }
                }
            }

            10 -> with(value as SqlConnection) {
                // Sets state 5 and stop_reason in one statement: the CASE reads the row's state
                // before the update, so a row in state 1 gets stop_reason 1 and a row in state 3
                // gets -256, whichever order SET lists them in.
                return prepare("UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?").let {
                    try {
                        it.bindText(1, inputStr)
                        it.step()
                        // The value of getTotalChangedRows is returned, computed before close() runs. Modes
                        // 11 and 14 end the same way.
                        ConnectionUtils.getTotalChangedRows(this)
                    } finally {
                        it.close()
                    }
                }
            }

            11 -> with(value as SqlConnection) {
                // Resets the attempt counter to 0, e.g. 4 becomes 0; an id that matches nothing
                // leaves every row unchanged.
                return prepare("UPDATE workspec SET run_attempt_count=0 WHERE id=?").let {
                    try {
                        it.bindText(1, inputStr)
                        it.step()
                        ConnectionUtils.getTotalChangedRows(this)
                    } finally {
                        it.close()
                    }
                }
            }

            12 -> with(value as SqlConnection) {
                // Adds one to period_count, e.g. 3 becomes 4, and returns Unit, unlike the other
                // workspec updates in modes 10, 11 and 14.
                prepare("UPDATE workspec SET period_count=period_count+1 WHERE id=?")
                    .let {
                        try {
                            it.bindText(1, inputStr)
                            it.step()
                        } finally {
                            it.close()
                        }
                    }
                return Unit
            }

            13 -> with(value as SqlConnection) {
                // The newline and spaces inside the string are only whitespace to SQL. Each output
                // blob goes through Data.fromByteArray, giving one entry per prerequisite found.
                return prepare(
                    "SELECT output FROM workspec WHERE id IN\n             (SELECT prerequisite_id FROM dependency WHERE work_spec_id=?)"
                )
                    .let {
                        try {
                            it.bindText(1, inputStr)
                            // With no ORDER BY, the entries come in whatever order SQLite scans
                            // the rows, not in dependency order.
                            ArrayList<Any?>().run {
                                while (it.step()) {
                                    add(Data.fromByteArray(it.getBlob(0)))
                                }
                                this
                            }
                        } finally {
                            it.close()
                        }
                    }
            }

            14 -> with(value as SqlConnection) {
                // Adds one to run_attempt_count, e.g. 2 becomes 3; mode 11 sets the same column
                // back to 0.
                return prepare("UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?").let {
                    try {
                        it.bindText(1, inputStr)
                        it.step()
                        ConnectionUtils.getTotalChangedRows(this)
                    } finally {
                        it.close()
                    }
                }
            }

            15 -> with(value as SqlConnection) {
                // DISTINCT drops repeats, so a tag stored twice for this work spec is listed once.
                return prepare("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?").let {
                    try {
                        it.bindText(1, inputStr)
                        ArrayList<Any?>().run {
                            while (it.step()) {
                                add(it.getText(0))
                            }
                            return this@run
                        }
                    } finally {
                        it.close()
                    }
                }
            }

            else -> {
                // Prefix a line with inputStr; a blank line is replaced by the longer of the two
                if ((value as String).isBlank()) {
                    // With inputStr "ab": a blank value of three spaces is kept since 3 >= 2, one
                    // of two spaces is kept too because ties go to value, and an empty value falls
                    // through to return "ab".
                    if (value.length >= inputStr.length) {
                        return value
                    }
                } else {
                    // Non-blank text is prefixed with no separator, so "ab" and "cd" give "abcd";
                    // a null value fails the cast above.
                    return inputStr + value
                }
                return inputStr
            }
        }
    }

}

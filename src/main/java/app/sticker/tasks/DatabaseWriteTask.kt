package app.sticker.tasks

import app.work.model.WorkProgress
import app.work.model.WorkProgressDao

/** The progress insert under the name the progress updater uses: CaseClickLambda case 15. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun DatabaseWriteTask(kind: Int, dao: WorkProgressDao, progress: WorkProgress) = CaseClickLambda(15, dao, progress)

package exam

/** One profile the exam can be taken for (ExamScreenContent.ExamItemCard). */
class ExamItem(val profile: String)

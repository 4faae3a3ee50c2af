package app.query

/**
 * One call-log lookup handed to [app.calllog.CallLogRepository.Detector.process].
 */
class CallLogQuery

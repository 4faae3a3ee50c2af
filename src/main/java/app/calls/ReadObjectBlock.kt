package app.calls

/** The engine's network helper: [VoipManager.networkHelper] holds one; no caller uses a member of it. */
class ReadObjectBlock

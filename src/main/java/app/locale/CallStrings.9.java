package app.locale;

// Builds the Vietnamese string bundle for the call and SIP screens.
public abstract class CallStrings {

    /**
     * Builds a new bundle on every call; nothing here is cached or shared.
     */
    public static final StringBundle createStrings() {
        // Arguments are positional, so their order must match the StringBundle constructor.
        // Inserting or dropping one shifts every later label. Repeated texts such as "Gọi" and
        // "Cuộc gọi đến" fill separate slots and must not be merged. Keep the brace placeholders,
        // such as {ext}, {pin}, {score}, {loss}, {id}, {ok} and {total}, untranslated and spelled
        // exactly as written.
        return new StringBundle(
			"Gọi", "Gần đây", "Tài khoản", "Chất lượng đường dây",
			"Số hoặc địa chỉ SIP", "Gọi", "Xóa",
			"Hội nghị · {ext}", "Nối hai bên", "Micrô", "Âm thanh",
			"Giữ máy", "Chuyển", "Bàn phím",
			"Bản chép lời", "Video", "Camera",
			"Cuộc gọi đến…", "Đang gọi…", "Đang đổ chuông…", "Đang gọi",
			"Đang giữ máy", "Cuộc gọi kết thúc", "Lỗi",
			"Chuyển cuộc gọi",
			"“Ngay” chuyển người gọi thẳng đến số đó. “Hỏi trước” — bạn tự gọi đến đó trước (người gọi chờ ở chế độ giữ máy), rồi chạm “Nối hai bên”.",
			"Hỏi trước", "Ngay", "Hủy",
			"Phát âm thanh qua", "Đã chọn",
			"Loa nghe", "Loa ngoài", "Tai nghe Bluetooth", "Tai nghe có dây",
			"Đã gửi PIN: {pin}", "Sau khi kết nối, bạn sẽ được hỏi PIN: {pin}",
			"Lời chào tự động của phòng sẽ hỏi mã bằng giọng nói",
			"Đã gửi", "Gửi PIN", "Đang nghe…",
			"Chất lượng cuộc gọi", "Chất lượng {score}/5", "Chất lượng {score}/5 • mất gói {loss}%",
			"Lịch sử cuộc gọi", "Tất cả", "Tài khoản #{id}",
			"Bản chép lời cuộc gọi", "Bản chép lời",
			"Không tìm thấy nội dung cuộc gọi.",
			"Sao chép", "Đóng",
			"Sẵn sàng", "Đổ chuông", "Bận / đang gọi", "Không làm phiền", "Ngoại tuyến",
			"Không có dữ liệu",
			"Mặc định", "Nhạc chuông đã chọn", "Chọn nhạc chuông",
			"Tự động (RFC 2833)", "Inband (trong âm thanh)",
			"Bình thường", "Hai lần", "Nhịp tim", "Mạnh",
			"Dịch vụ SIP", "Duy trì đăng ký và nhận cuộc gọi ở chế độ nền",
			"Cuộc gọi đến", "Thông báo về cuộc gọi SIP đến",
			"Cuộc gọi đến", "Đang khởi động bộ máy SIP…",
			"Chưa thiết lập tài khoản", "Đã đăng ký: {ok}/{total}",
			"Chưa đăng nhập", "Đã xác nhận đăng ký",
			"Sai tên người dùng hoặc mật khẩu", "Lỗi SIP từ máy chủ",
			"Máy chủ không yêu cầu xác thực (không phải máy chủ đăng ký, hoặc sai cổng)",
			"Máy chủ yêu cầu thuật toán xác thực không được hỗ trợ",
			"Máy chủ không phản hồi (hết thời gian chờ)",
			"Không phân giải được tên máy chủ (DNS)",
			"Địa chỉ máy chủ này không được phép",
			"Phản hồi không giống SIP",
			"Không kết nối được đến máy chủ",
			"Lỗi mạng");
    }
}

// Stand-in for the app's backend: the in-memory state and every endpoint of ApiService, answering
// the envelope {status, code, message, data} the app reads. AI generation is not rebuilt: a task
// finishes on its second read with generated placeholder media.
package standin

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.random.Random

class Backend(private val host: String) {

    class Req(val path: String, val query: Map<String, String>, val body: JsonObject, val token: String?) {
        /** A parameter from the query or the JSON body, "" when absent. */
        fun s(name: String): String = query[name] ?: body.get(name)?.takeIf { it.isJsonPrimitive }?.asString ?: ""
    }

    class Account(val id: Int, var mobile: String, val code: String, val createTime: Long) {
        var nickname = ""
        var avatar = ""
        var points = 0
        /** 1 ordinary, 2 partner (合作商), 4 anchor (主播). */
        var memberType = 1
        var openId = ""
        var pid = 0
        var bindPidTime = 0L
        val works = mutableListOf<Task>()
        val pointsLog = mutableListOf<Map<String, Any?>>()
        val orders = mutableListOf<Order>()
        /** Payout accounts by memberbankType: 1 Alipay, 2 WeChat. */
        val banks = mutableMapOf<Int, Map<String, Any?>>()
        val withdrawals = mutableListOf<Map<String, Any?>>()
        val incomes = mutableListOf<Map<String, Any?>>()
        val feedback = mutableListOf<JsonObject>()
    }

    /** A generation task: type 0 video, 1 image (both are works), 2 polish. dataStatus 0 running, 1 done. */
    class Task(val taskId: String, val ownerId: Int, val type: Int, val content: String, val cost: Int) {
        val createTime = System.currentTimeMillis()
        var aspectRatio = ""
        var duration = 0
        var size = ""
        var dataStatus = 0
        var reads = 0
        var result = ""
        /** The photo URLs sent with the request. */
        var images = listOf<String>()
    }

    class Order(val paySn: String, val memberId: Int, val meal: Meal) {
        val createTime = now()
        var status = 0
        var payTime = 0L
        var paymentCode = ""
    }

    class Meal(val id: String, val name: String, val points: Int, val price: Double, val recommend: Int, val content: String)

    class Version(val versionName: String, val versionCode: Int, val updateBody: String, val force: Boolean)

    val accounts = linkedMapOf<Int, Account>()
    val tokens = mutableMapOf<String, Int>()
    /** Issued SMS codes by phone and smsType, and the last one per phone. */
    val codes = mutableMapOf<Pair<String, String>, String>()
    val lastCode = mutableMapOf<String, String>()
    val tasks = mutableMapOf<String, Task>()
    val exchangeCodes = mutableMapOf<String, Int>()
    val usedExchangeCodes = mutableSetOf<String>()
    /** OSS objects by key ("video/x.jpg"). */
    val objects = mutableMapOf<String, ByteArray>()
    /** The paths of the calls served, in order. */
    val calls = mutableListOf<String>()
    var version = Version("1.0.0", 1, "", false)
    private var nextId = 10001
    private var nextSeq = 1

    // Points prices (vipMeal/getPointsItemList); an image costs the item named by its model, else "image".
    private val prices = linkedMapOf("polish" to 2, "s2Video" to 10, "s2ProVideo" to 30, "image" to 5)
    private val priceNames = mapOf("polish" to "AI润色", "s2Video" to "S2视频", "s2ProVideo" to "S2 Pro视频", "image" to "AI图片")
    /** The points packages (vipMeal/getList); a test may change them. */
    val meals = mutableListOf(
        Meal("7", "体验套餐", 100, 9.9, 0, "100积分"),
        Meal("8", "标准套餐", 500, 39.9, 1, "500积分"),
        Meal("9", "高级套餐", 1200, 89.9, 0, "1200积分"),
    )
    private val gson = Gson()
    private val media get() = "$host/media/"

    fun handle(r: Req): Map<String, Any?> {
        calls += r.path
        val me = r.token?.let { tokens[it] }?.let { accounts[it] }
        return when (r.path) {
            "sms/getMobileCode" -> sendCode(r)
            "sms/checkPhoneCode" ->
                if (codes[r.s("phone") to r.s("smsType")] == r.s("code") && r.s("code").isNotEmpty()) ok() else fail("验证码错误")
            "index/login" -> login(r)
            "index/getThirdPartyLogin" -> thirdPartyLogin(r)
            "index/getVideoExamplePageList" -> ok(page(r, (1..12).map {
                mapOf("id" to "$it", "firstImg" to "${media}case$it.png", "videoUrl" to "${media}case$it.mp4", "duration" to "15")
            }))
            "vipMeal/getPointsItemList" -> ok(prices.entries.mapIndexed { i, (code, points) ->
                mapOf("id" to "${i + 1}", "code" to code, "points" to "$points", "name" to priceNames[code], "type" to 1)
            })
            "vipMeal/getList" -> ok(meals.map {
                mapOf("id" to it.id, "name" to it.name, "points" to it.points, "price" to it.price, "originalPrice" to it.price,
                    "recommend" to it.recommend, "content" to it.content)
            })
            "payment/getList" -> ok(listOf(
                mapOf("id" to 1, "paymentCode" to "wechat_app", "paymentName" to "微信支付", "paymentPlatform" to r.s("paymentPlatform")),
                mapOf("id" to 2, "paymentCode" to "alipay_app", "paymentName" to "支付宝支付", "paymentPlatform" to r.s("paymentPlatform")),
            ))
            "order/getVipMemberList" -> ok(accounts.values.flatMap { a -> a.orders.filter { it.status == 1 }.map { a to it } }
                .sortedByDescending { it.second.payTime }.take(20).map { (a, o) ->
                    mapOf("avatar" to a.avatar, "nickname" to a.nickname, "itemName" to o.meal.name,
                        "text" to "${a.mobile.take(3)}****${a.mobile.takeLast(4)}开通了${o.meal.name}")
                })
            "feedback/getContact" -> ok(listOf(
                mapOf("code" to "wechat", "currVerion" to "android", "remark" to "客服微信", "value" to "standin_service"),
                mapOf("code" to "phone", "currVerion" to "android", "remark" to "客服电话", "value" to "400-000-0000"),
                mapOf("code" to "email", "currVerion" to "android", "remark" to "联系邮箱", "value" to "service@app.example"),
            ))
            "feedback/getContactUrl" -> ok("${media}contact.png")
            "version/getVersionList" -> ok(mapOf(
                "isUpdate" to if (compareVersions(r.s("versionCode"), version.versionName) < 0) 1 else 0,
                "versionCode" to version.versionCode, "versionName" to version.versionName,
                "androidUrl" to "${media}app-${version.versionName}.apk", "updateBody" to version.updateBody,
                "appSize" to "20.5M", "isConstraint" to if (version.force) 1 else 0,
            ))
            else -> if (me == null) fail("请先登录", 401) else member(r, me)
        }
    }

    /** The calls that need a login. */
    private fun member(r: Req, me: Account): Map<String, Any?> = when (r.path) {
        "member/getDetail" -> ok(userMap(me))
        "member/updateMember" -> when (r.s("field")) {
            "nickname" -> if (r.s("value").isBlank()) fail("请输入昵称") else ok().also { me.nickname = r.s("value").trim() }
            "avatar" -> if (r.s("value").isBlank()) fail("头像地址为空") else ok().also { me.avatar = r.s("value") }
            else -> fail("不支持修改该资料")
        }
        "member/updateMobile" -> updateMobile(r, me)
        "member/unsubscribe" -> if (!useCode(me.mobile, "5", r.s("mobileCode"))) fail("验证码错误") else {
            accounts.remove(me.id)
            tokens.values.removeAll { it == me.id }
            accounts.values.filter { it.pid == me.id }.forEach { it.pid = 0 }
            ok()
        }
        "member/addParentCode" -> addParentCode(r, me)
        "member/getFansList" -> {
            val owner = r.s("pid").toIntOrNull()?.let { accounts[it] } ?: me
            ok(page(r, fans(owner, r).filter { f ->
                (r.s("memberType").isEmpty() || "${f.memberType}" == r.s("memberType")) &&
                        (r.s("isBuy") != "1" || vipLv(f) == 1) // isBuy "1" paid only; "0" or "" all
            }.map { fanMap(it) }))
        }
        "member/getFansCount" -> {
            val owner = r.s("pid").toIntOrNull()?.let { accounts[it] } ?: me
            val list = fans(owner, r)
            val paid = referrals(owner).flatMap { it.orders }.filter { it.status == 1 && inRange(it.payTime, r) }
            ok(mapOf("memberCount" to list.count { it.memberType != 4 }, "anchorCount" to list.count { it.memberType == 4 },
                "orderCount" to paid.size, "totalCount" to list.size))
        }
        "member/getListByRegisterDate" -> partner(me) {
            ok(downline(me).filter { inRange(it.createTime, r) }.map {
                mapOf("id" to "${it.id}", "mobile" to it.mobile, "nickname" to it.nickname, "createTime" to it.createTime, "vipLv" to vipLv(it))
            })
        }
        "oss/file/getStsToken" -> ok(mapOf(
            "accessKeyId" to "STS.standin", "accessKeySecret" to "standin-secret", "securityToken" to "standin-token",
            "path" to r.s("path").trimEnd('/') + "/",
            "Expiration" to SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(Date(System.currentTimeMillis() + 3600_000)),
        ))
        "ai/createText" -> if (r.s("prompt").isBlank()) fail("请输入提示词") else charge(me, "polish", 1) {
            val task = newTask(me, 2, r.s("prompt"), it)
            task.result = r.s("prompt").trim() + "。画面细腻，光影柔和，镜头缓慢推进，氛围感十足。"
            ok(mapOf("taskId" to task.taskId, "responseResult" to ""))
        }
        "ai/v1/createTask" -> {
            val num = r.s("num").toIntOrNull() ?: 0
            val model = r.s("model")
            when {
                r.s("prompt").isBlank() -> fail("请输入提示词")
                num < 1 -> fail("请输入生成数量")
                model != "s2Video" && model != "s2ProVideo" -> fail("模型不存在")
                else -> charge(me, model, num) { cost ->
                    val title = r.s("title")
                    val made = (1..num).map {
                        newTask(me, 0, if (title.isEmpty()) r.s("prompt") else "$title\n${r.s("prompt")}", cost / num).apply {
                            aspectRatio = r.s("aspectRatio")
                            duration = r.s("duration").toIntOrNull() ?: 15
                            size = if (r.body.get("hd")?.asBoolean == true) "1080P" else "720P"
                            images = r.body.getAsJsonArray("images")?.map { it.asString }.orEmpty()
                            me.works.add(0, this)
                        }
                    }
                    ok(made.first().taskId)
                }
            }
        }
        "ai/v1/image/createTask" -> {
            val item = if (prices.containsKey(r.s("model")) && r.s("model") != "polish") r.s("model") else "image"
            if (r.s("prompt").isBlank()) fail("请输入提示词") else charge(me, item, 1) {
                val task = newTask(me, 1, r.s("prompt"), it).apply {
                    aspectRatio = r.s("aspectRatio")
                    size = r.s("imageSize")
                    images = r.body.getAsJsonArray("image")?.map { it.asString }.orEmpty()
                    me.works.add(0, this)
                }
                ok(workMap(task))
            }
        }
        "ai/v1/getTaskDetail" -> {
            val task = tasks[r.s("taskId")]?.takeIf { it.ownerId == me.id }
            if (task == null) fail("任务不存在") else {
                read(task)
                ok(mapOf("id" to task.taskId, "taskId" to task.taskId, "aiCode" to "", "content" to task.content,
                    "cost" to "${task.cost}", "createTime" to "${task.createTime}", "dataStatus" to "${task.dataStatus}",
                    "failReason" to "", "responseResult" to if (task.dataStatus == 1) task.result else ""))
            }
        }
        "ai/getPageList" -> {
            val shown = page(r, me.works.filter { "${it.type}" == r.s("type").ifEmpty { "0" } })
            ok(mapOf("list" to (shown["list"] as List<*>).map { workMap((it as Task).also(::read)) }, "total" to shown["total"]))
        }
        "ai/v1/deleteByTaskId" -> if (me.works.removeAll { it.taskId == r.s("taskId") }) ok().also { tasks.remove(r.s("taskId")) }
            else fail("作品不存在")
        "order/createPointsOrder" -> createOrder(r, me)
        "order/getPageList" -> ok(page(r, me.pointsLog.filter {
            inRange(it["createTime"] as Long, r) && (r.s("type").isEmpty() || "${it["type"]}" == r.s("type"))
        }))
        "payment/wechat/toPay", "payment/alipay/toPay" -> {
            val order = me.orders.find { it.paySn == r.s("paySn") }
            when {
                order == null -> fail("订单不存在")
                order.status != 0 -> fail("订单已支付")
                else -> {
                    order.paymentCode = r.s("paymentCode").ifEmpty { if (r.path.contains("wechat")) "wechat_app" else "alipay_app" }
                    // What the pay SDKs need; nothing here ever pays (only StandIn.markPaid does).
                    if (r.path.contains("wechat")) ok(mapOf("appid" to "YOUR_WECHAT_APP_ID", "mch_id" to "1900000000",
                        "prepay_id" to "wx${order.paySn}", "package" to "Sign=WXPay", "nonce_str" to UUID.randomUUID().toString().take(16),
                        "time_stamp" to "${now()}", "sign" to "STANDIN"))
                    else ok("app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=${order.paySn}" +
                            "&total_amount=${money(order.meal.price)}&sign=STANDIN")
                }
            }
        }
        "wallet/getMemberbankList" -> ok(me.banks.values.toList())
        "wallet/saveMemberbank" -> {
            val type = r.s("memberbankType").toIntOrNull() ?: 0
            when {
                type != 1 && type != 2 -> fail("参数错误")
                r.s("memberbankNo").isBlank() -> fail(if (type == 1) "请输入支付宝账号" else "授权信息为空")
                type == 1 && r.s("memberbankTruename").isBlank() -> fail("请输入真实姓名")
                else -> ok().also {
                    me.banks[type] = mapOf("memberbankId" to type, "memberbankType" to type, "memberbankNo" to r.s("memberbankNo"),
                        "memberbankName" to if (type == 1) "支付宝" else "微信", "memberbankTruename" to r.s("memberbankTruename"),
                        "memberNickname" to r.s("memberNickname"), "memberAvatar" to r.s("memberAvatar"), "createtime" to now())
                }
            }
        }
        "wallet/relieveMemberbank" -> if (me.banks.remove(r.s("memberbankType").toIntOrNull()) == null) fail("未绑定该账户") else ok()
        "wallet/getWallet" -> wallet(me)
        "wallet/addWithdrawLog" -> {
            val amount = r.s("amount").toDoubleOrNull() ?: 0.0
            val type = r.s("bankType").toIntOrNull() ?: 0
            val bank = me.banks[type]
            when {
                amount <= 0 -> fail("提现金额输入错误")
                bank == null -> fail(if (type == 2) "请先绑定微信" else "请先绑定支付宝")
                amount > balance(me) + 1e-9 -> fail("可提现余额不足")
                else -> ok().also {
                    me.withdrawals.add(0, mapOf("id" to me.withdrawals.size + 1, "amount" to money(amount), "bankType" to type,
                        "bankNo" to bank["memberbankNo"], "bankUser" to bank["memberbankTruename"], "paymentCode" to r.s("paymentCode"),
                        "paymentState" to 0, "pdcErrorMsg" to "", "withdrawSn" to "W${now()}${nextSeq++}", "createTime" to now()))
                }
            }
        }
        "wallet/getWithdrawLog" -> ok(page(r, me.withdrawals))
        "orderIncome/getIncomeDetail" -> ok(page(r, me.incomes.filter { inRange(it["createTime"] as Long, r) }))
        "partners/getPresenterOrderInfoPageList" -> partner(me) { ok(page(r, teamOrders(me, r).map { orderMap(it) })) }
        "partners/getPresenterOrderInfoPageCount" -> partner(me) {
            val list = teamOrders(me, r)
            ok(mapOf("orderCount" to list.size, "payAmount" to money(list.filter { it.status == 1 }.sumOf { it.meal.price })))
        }
        "partners/getPresenterOrderSettlement" -> partner(me) {
            val paid = downline(me).flatMap { it.orders }.filter { it.status == 1 && inRange(it.payTime, r) }
            ok(paid.groupBy { it.meal }.map { (meal, list) ->
                mapOf("itemId" to meal.id, "itemName" to meal.name, "orderCount" to list.size, "refundCount" to 0,
                    "payAmount" to money(meal.price * list.size), "refundAmount" to "0.00",
                    "settlementPrice" to money(meal.price * RATE), "settlementAmount" to money(meal.price * RATE * list.size))
            })
        }
        "feedback/save" -> if (r.s("fbContent").isBlank()) fail("请输入反馈内容") else ok().also { me.feedback.add(r.body) }
        else -> fail("接口不存在", 404)
    }

    private fun sendCode(r: Req): Map<String, Any?> {
        val phone = r.s("account").ifEmpty { r.s("phone") }
        if (!phone.matches(Regex("^1\\d{10}$"))) return fail("请输入正确的手机号")
        val code = "%06d".format(Random.nextInt(1_000_000))
        codes[phone to r.s("smsType")] = code
        lastCode[phone] = code
        return ok()
    }

    /** Checks and spends a code; smsType null accepts a code of any type. */
    private fun useCode(phone: String, smsType: String?, code: String): Boolean {
        val key = codes.entries.find { it.key.first == phone && (smsType == null || it.key.second == smsType) && it.value == code }?.key
        return key != null && code.isNotEmpty() && codes.remove(key) != null
    }

    private fun login(r: Req): Map<String, Any?> {
        val phone = r.s("username")
        if (!useCode(phone, "2", r.s("verificationCode"))) return fail("验证码错误")
        return ok(mapOf("token" to tokenFor(accountOrCreate(phone)), "isNewUser" to 0))
    }

    /** WeChat login: a known openId logs in; a new one gets isNewUser 1 until sent again with mobile + mobileCode. */
    private fun thirdPartyLogin(r: Req): Map<String, Any?> {
        val openId = r.s("openId")
        if (openId.isEmpty() || openId == "null") return fail("授权信息为空")
        accounts.values.find { it.openId == openId }?.let { return ok(mapOf("token" to tokenFor(it), "isNewUser" to 0)) }
        // The first step carries no mobile field; a request that has one is the bind step.
        if (!r.query.containsKey("mobile") && !r.body.has("mobile")) return ok(mapOf("token" to "", "isNewUser" to 1))
        val phone = r.s("mobile")
        if (!phone.matches(Regex("^1\\d{10}$"))) return fail("请输入正确的手机号")
        if (accounts.values.any { it.mobile == phone && it.openId.isNotEmpty() }) return fail("该手机号已绑定其他微信")
        if (!useCode(phone, "2", r.s("mobileCode"))) return fail("验证码错误")
        val created = accounts.values.none { it.mobile == phone }
        val account = accountOrCreate(phone)
        account.openId = openId
        if (created) {
            r.s("nickname").takeIf { it.isNotEmpty() && it != "null" }?.let { account.nickname = it }
            r.s("avatar").takeIf { it.isNotEmpty() && it != "null" }?.let { account.avatar = it }
        }
        return ok(mapOf("token" to tokenFor(account), "isNewUser" to 0))
    }

    private fun updateMobile(r: Req, me: Account): Map<String, Any?> {
        val phone = r.s("newMobile")
        return when {
            !phone.matches(Regex("^1\\d{10}$")) -> fail("请输入正确的手机号")
            accounts.values.any { it.mobile == phone } -> fail("该手机号已被注册")
            codes[me.mobile to "3"] != r.s("oldCode") || r.s("oldCode").isEmpty() -> fail("原手机验证码错误")
            !useCode(phone, null, r.s("newCode")) -> fail("验证码错误")
            else -> ok().also {
                codes.remove(me.mobile to "3")
                me.mobile = phone
            }
        }
    }

    private fun addParentCode(r: Req, me: Account): Map<String, Any?> {
        val parent = accounts.values.find { it.code.equals(r.s("code").trim(), ignoreCase = true) }
        return when {
            r.s("code").isBlank() -> fail("请输入邀请码")
            parent == null -> fail("邀请码不存在")
            parent.id == me.id -> fail("不能绑定自己的邀请码")
            me.pid != 0 && accounts.containsKey(me.pid) -> fail("您已绑定邀请人")
            parent in downline(me) -> fail("不能绑定下级的邀请码")
            else -> ok().also {
                me.pid = parent.id
                me.bindPidTime = now()
            }
        }
    }

    private fun createOrder(r: Req, me: Account): Map<String, Any?> {
        val code = r.s("code").trim()
        if (code.isNotEmpty()) {
            val points = exchangeCodes[code]
            return when {
                points == null -> fail("兑换码不存在")
                code in usedExchangeCodes -> fail("兑换码已使用")
                else -> {
                    usedExchangeCodes.add(code)
                    credit(me, points, "兑换码兑换")
                    ok(mapOf("paySn" to "E${now()}${nextSeq++}", "orderAmount" to "0.00", "lastPayTime" to now(), "points" to "$points"))
                }
            }
        }
        // The package is named by "vipMealId" (also read as "mealId" or "id").
        val mealId = r.s("vipMealId").ifEmpty { r.s("mealId") }.ifEmpty { r.s("id") }
        val meal = meals.find { it.id == mealId }
        return when {
            meal == null -> fail("请选择积分套餐")
            accounts[me.pid] == null -> fail("您未绑定上级邀请码", NO_INVITER)
            else -> {
                val order = Order("P${now()}${nextSeq++}", me.id, meal)
                me.orders.add(0, order)
                ok(mapOf("paySn" to order.paySn, "orderAmount" to money(meal.price), "lastPayTime" to order.createTime + 900,
                    "points" to "${meal.points}"))
            }
        }
    }

    /** Test side: pays an unpaid order, credits its points and the inviter's income. */
    fun pay(paySn: String): Boolean {
        val buyer = accounts.values.find { a -> a.orders.any { it.paySn == paySn } } ?: return false
        val order = buyer.orders.first { it.paySn == paySn }
        if (order.status != 0) return false
        order.status = 1
        order.payTime = now()
        if (order.paymentCode.isEmpty()) order.paymentCode = "wechat_app"
        credit(buyer, order.meal.points, "购买${order.meal.name}")
        accounts[buyer.pid]?.incomes?.add(0, mapOf("title" to "${buyer.nickname}购买${order.meal.name}", "memberId" to "${buyer.pid}",
            "orderId" to order.paySn, "orderMemberId" to "${buyer.id}", "orderAmount" to money(order.meal.price),
            "incomeMoney" to money(order.meal.price * RATE), "incomeType" to 1, "orderStatus" to 1,
            "settlementStatus" to 1, "settlementTime" to order.payTime, "settlementDesc" to "已结算", "createTime" to order.payTime))
        return true
    }

    private fun wallet(me: Account): Map<String, Any?> {
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        val month = LocalDate.now().withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        fun sum(from: Long, to: Long = Long.MAX_VALUE) =
            money(me.incomes.filter { (it["createTime"] as Long) in from until to }.sumOf { (it["incomeMoney"] as String).toDouble() })
        val referrals = referrals(me)
        return ok(mapOf("id" to "${me.id}", "balance" to money(balance(me)), "frozenBalance" to "0.00", "totalMoney" to sum(0),
            "todayMoney" to sum(today), "yesterdayMoney" to sum(today - 86400, today), "currMonthMoney" to sum(month),
            "settledMoney" to sum(0), "waitMoney" to "0.00",
            "referralsToday" to "${referrals.count { it.bindPidTime >= today }}", "referralsTotal" to "${referrals.size}",
            "todayValidTotal" to "${referrals.count { it.bindPidTime >= today && vipLv(it) == 1 }}",
            "validTotal" to "${referrals.count { vipLv(it) == 1 }}"))
    }

    private fun balance(me: Account) = me.incomes.sumOf { (it["incomeMoney"] as String).toDouble() } -
            me.withdrawals.filter { it["paymentState"] != 2 }.sumOf { (it["amount"] as String).toDouble() }

    fun accountOrCreate(phone: String): Account = accounts.values.find { it.mobile == phone } ?: run {
        val id = nextId++
        Account(id, phone, "Y$id", now()).apply {
            nickname = "用户" + phone.takeLast(4)
            accounts[id] = this
        }
    }

    fun tokenFor(account: Account): String = UUID.randomUUID().toString().replace("-", "").also { tokens[it] = account.id }

    /** Runs [block] with the cost when the account has enough points and spends them; else code 1001. */
    private fun charge(me: Account, item: String, count: Int, block: (Int) -> Map<String, Any?>): Map<String, Any?> {
        val cost = prices.getValue(item) * count
        if (me.points < cost) return fail("您的积分不足", POOR_POINTS)
        me.points -= cost
        me.pointsLog.add(0, mapOf("pointsItemName" to priceNames[item], "createTime" to now(), "type" to 0, "points" to cost))
        return block(cost)
    }

    private fun credit(me: Account, points: Int, name: String) {
        me.points += points
        me.pointsLog.add(0, mapOf("pointsItemName" to name, "createTime" to now(), "type" to 1, "points" to points))
    }

    private fun newTask(me: Account, type: Int, content: String, cost: Int) =
        Task("T${System.currentTimeMillis()}${nextSeq++}", me.id, type, content, cost).also { tasks[it.taskId] = it }

    /** A task is running when first read and done from the second read on. */
    private fun read(task: Task) {
        if (task.reads++ > 0 && task.dataStatus == 0) {
            task.dataStatus = 1
            when (task.type) {
                0 -> task.result = "${media}${task.taskId}.mp4"
                1 -> task.result = gson.toJson(listOf("${media}${task.taskId}.png"))
            }
        }
    }

    private fun workMap(t: Task): Map<String, Any?> {
        val done = t.dataStatus == 1
        return mapOf("id" to t.taskId, "taskId" to t.taskId, "type" to t.type, "aiCode" to "", "content" to t.content,
            "createTime" to "${t.createTime}", "aspectRatio" to t.aspectRatio, "duration" to t.duration, "size" to t.size,
            "dataStatus" to t.dataStatus, "failReason" to "", "detailResult" to "", "responseResult" to if (done) t.result else "",
            "remoteUrl" to if (done) t.result else "", "sourceUrl" to if (done) t.result else "",
            "imageUrl" to if (done) gson.toJson(listOf("${media}${t.taskId}.png")) else "")
    }

    private fun userMap(a: Account): Map<String, Any?> {
        val parent = accounts[a.pid]
        return mapOf("id" to "${a.id}", "avatar" to a.avatar, "nickname" to a.nickname, "mobile" to a.mobile, "username" to a.mobile,
            "points" to a.points, "memberType" to a.memberType, "vipLv" to vipLv(a), "code" to a.code, "createTime" to a.createTime,
            "pid" to "${parent?.id ?: 0}", "parentAvatar" to (parent?.avatar ?: ""), "parentNickname" to (parent?.nickname ?: ""),
            "parentMobile" to (parent?.mobile ?: ""), "parentCode" to (parent?.code ?: ""))
    }

    private fun fanMap(a: Account) = mapOf("id" to a.id, "avatar" to a.avatar, "nickname" to a.nickname, "mobile" to a.mobile,
        "username" to a.mobile, "code" to a.code, "memberType" to a.memberType, "vipLv" to vipLv(a), "pid" to a.pid,
        "bindPidTime" to a.bindPidTime, "createTime" to a.createTime, "referralsTotal" to referrals(a).size)

    private fun orderMap(o: Order): Map<String, Any?> {
        val buyer = accounts[o.memberId]
        val parent = buyer?.let { accounts[it.pid] }
        return mapOf("code" to (buyer?.code ?: ""), "itemName" to o.meal.name, "memberId" to "${o.memberId}",
            "mobile" to (buyer?.mobile ?: ""), "orderAmount" to money(o.meal.price), "orderStatus" to o.status,
            "parentCode" to (parent?.code ?: ""), "parentMobile" to (parent?.mobile ?: ""), "paySn" to o.paySn,
            "paymentName" to when (o.paymentCode) { "wechat_app" -> "微信支付"; "alipay_app" -> "支付宝支付"; else -> "" },
            "payTime" to o.payTime, "refundAmount" to "0.00", "refundTime" to 0L)
    }

    private fun referrals(a: Account) = accounts.values.filter { it.pid == a.id }

    private fun downline(a: Account): List<Account> = referrals(a).flatMap { listOf(it) + downline(it) }

    /** Referrals of [owner] filtered by days ("0" = today) and the bind time range. */
    private fun fans(owner: Account, r: Req): List<Account> {
        val today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        return referrals(owner).filter { (r.s("days") != "0" || it.bindPidTime >= today) && inRange(it.bindPidTime, r) }
            .sortedByDescending { it.bindPidTime }
    }

    private fun teamOrders(me: Account, r: Req) = downline(me).flatMap { it.orders }.filter { o ->
        val buyer = accounts[o.memberId]
        (r.s("mobile").isEmpty() || buyer?.mobile?.contains(r.s("mobile")) == true) &&
                (r.s("parentMobile").isEmpty() || accounts[buyer?.pid]?.mobile?.contains(r.s("parentMobile")) == true) &&
                (r.s("orderStatus").isEmpty() || "${o.status}" == r.s("orderStatus")) &&
                (r.s("vipMealId").isEmpty() || o.meal.id == r.s("vipMealId")) &&
                inRange(if (o.status == 1) o.payTime else o.createTime, r)
    }.sortedByDescending { it.createTime }

    private fun partner(me: Account, block: () -> Map<String, Any?>) = if (me.memberType == 2) block() else fail("您还不是合作商")

    private fun vipLv(a: Account) = if (a.orders.any { it.status == 1 }) 1 else 0

    private fun <T> page(r: Req, all: List<T>): Map<String, Any> {
        val no = r.s("pageNo").toIntOrNull()?.coerceAtLeast(1) ?: 1
        val size = r.s("pageSize").toIntOrNull()?.coerceAtLeast(1) ?: 10
        return mapOf("list" to all.drop((no - 1) * size).take(size), "total" to all.size)
    }

    /** startTime / endTime as epoch seconds (or milliseconds) or "yyyy-MM-dd[ HH:mm:ss]"; "" = open. */
    private fun inRange(t: Long, r: Req): Boolean {
        fun time(v: String): Long? = v.toLongOrNull()?.let { if (it > 100_000_000_000L) it / 1000 else it }
            ?: listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { f ->
                runCatching { SimpleDateFormat(f).parse(v)!!.time / 1000 }.getOrNull()
            }
        return (time(r.s("startTime"))?.let { t >= it } ?: true) && (time(r.s("endTime"))?.let { t <= it } ?: true)
    }

    private fun compareVersions(a: String, b: String): Int {
        val x = a.split('.').map { it.toIntOrNull() ?: 0 }
        val y = b.split('.').map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c
        }
        return 0
    }

    private fun ok(data: Any? = null) = mapOf("status" to true, "code" to 200, "message" to "操作成功", "data" to data)

    private fun fail(message: String, code: Int = 500) = mapOf("status" to false, "code" to code, "message" to message, "data" to null)

    companion object {
        const val POOR_POINTS = 1001
        const val NO_INVITER = 1002
        /** The inviter's share of a paid order. */
        const val RATE = 0.1

        fun now() = System.currentTimeMillis() / 1000

        fun money(v: Double) = String.format(Locale.US, "%.2f", v)
    }
}

package app.todo.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.account.MembershipDialog
import app.external.ExternalLinkLauncher
import app.external.MembershipCopyAccountButton
import app.external.MembershipHowToParticipateCard
import app.external.MembershipIncentiveCta
import app.external.MembershipOpenAppButton
import app.external.MembershipTiersCard
import com.example.anpaandroid.data.user.BmobService
import com.example.anpaandroid.data.user.BmobUser
import com.example.anpaandroid.data.user.RedeemCodeService

// 设置页里的会员页面：升级 PRO（PRO_UPGRADE）、兑换会员码（REDEEM_CODE）、集赞领会员（PROMOTION_DETAIL）

/** 升级 PRO：会员弹窗铺满页面；开通会员进入兑换会员码。 */
@Composable
fun ProUpgradeScreen(onNavigateBack: () -> Unit, onRedeem: () -> Unit) {
    MembershipDialog(onDismiss = onNavigateBack, onActionClick = onNavigateBack, onRedeemClick = onRedeem)
}

/** 兑换会员码：页面状态在这里，内容是 EditRedeemAndMembership。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RedeemCodeScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    val bmobService = remember { BmobService.getInstance(context) }
    val redeemCodeService = remember { RedeemCodeService.getInstance(context) }
    val currentUser = remember { mutableStateOf<BmobUser?>(bmobService.currentUser.value) }
    LaunchedEffect(bmobService) { bmobService.currentUser.collect { currentUser.value = it } }
    val redeemSuccess = remember { mutableStateOf(false) }
    val resultMessage = remember { mutableStateOf<String?>(null) }
    val redeemCode = remember { mutableStateOf("") }
    val isRedeeming = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val keyboardController = LocalSoftwareKeyboardController.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("兑换会员码", fontWeight = FontWeight.Medium) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
                    }
                }
            )
        }
    ) { paddingValues ->
        EditRedeemAndMembership(
            paddingValues, onNavigateBack, keyboardController, currentUser, scope, redeemCodeService,
            bmobService, redeemSuccess, resultMessage, redeemCode, isRedeeming
        )
    }
}

// 推广活动联系的账号（与参与方式里 @ 的账号相同）
private const val PromotionAccount = "示例作者"

/** 集赞领会员：档位、参与方式、领取奖励，底部复制账号 / 打开推广所在的应用。 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromotionDetailScreen(onNavigateBack: () -> Unit) {
    val context = LocalContext.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("集赞领会员") },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回")
                    }
                }
            )
        }
    ) { paddingValues ->
        val cardShape = RoundedCornerShape(16.dp)
        val cardColors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.5f))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Card(modifier = Modifier.fillMaxWidth(), shape = cardShape, colors = cardColors, content = MembershipTiersCard)
            Card(modifier = Modifier.fillMaxWidth(), shape = cardShape, colors = cardColors, content = MembershipHowToParticipateCard)
            Card(modifier = Modifier.fillMaxWidth(), shape = cardShape, colors = cardColors, content = MembershipIncentiveCta)
            Button(
                onClick = {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("account", PromotionAccount))
                },
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFF2442)),
                content = MembershipCopyAccountButton
            )
            OutlinedButton(
                onClick = { ExternalLinkLauncher(context, 1).invoke() },
                modifier = Modifier.fillMaxWidth().height(50.dp),
                shape = RoundedCornerShape(12.dp),
                content = MembershipOpenAppButton
            )
        }
    }
}

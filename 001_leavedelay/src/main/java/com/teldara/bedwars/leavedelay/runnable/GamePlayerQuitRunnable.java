/*
 * On each run, for every online player with a record, advances a pending leave request. A set flag
 * with a count above 0 lowers the count, and a count of 0 resets the record and removes the player
 * from the stored arena. An unset flag restores the count to 3. Starting from 3, the runs go 3→2,
 * 2→1 and 1→0, and the fourth run after the click performs the leave.
 */
package com.teldara.bedwars.leavedelay.runnable;

import com.teldara.bedwars.leavedelay.Main;
import com.teldara.bedwars.leavedelay.manager.PlayerData;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class GamePlayerQuitRunnable extends BukkitRunnable {
    @Override
    public void run() {
        for(Player player : Bukkit.getOnlinePlayers()) {
            for(PlayerData pd : Main.getPDM().getPlayerdatas()) {
                // 이 플레이어의 데이터만 처리
                if(!pd.getPlayer().getName().equalsIgnoreCase(player.getName())) continue;
                // 플레이어가 나가기를 요청했는지 확인
                if(pd.isPlayerQuit()) {
                    // 카운트 다운이 끝나면 나가기
                    if(pd.getPlayerQuittime() == 0){
                        // The record is reset before removePlayer, so the next run does not act on
                        // it again and a later request starts from 3.
                        pd.setPlayerQuittime(3);
                        pd.setPlayerQuit(false);
                        //플레이어 나가기
                        pd.getMatch().removePlayer(player, false);
                        // Makes the leaving player visible again to every online player.
                        for (Player online : Bukkit.getOnlinePlayers()) {
                            online.showPlayer(player);
                        }
                    }else {
                        pd.setPlayerQuittime(pd.getPlayerQuittime() - 1);
                    }
                } else {
                    // 나가기 요청이 없거나 취소된 경우 카운트 초기화
                    if(pd.getPlayerQuittime() != 3) { pd.setPlayerQuittime(3); }
                }
            }
        }
    }
}
